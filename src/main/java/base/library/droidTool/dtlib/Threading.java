/*
 * Runs the listener on the main thread after the given number of milliseconds. It can be called
 * from any thread, because the Handler is bound to the main looper.
 */
package base.library.droidTool.dtlib;

import android.os.Handler;
import android.os.Looper;

import base.library.droidTool.DroidTool;

/**
 * Runs a callback on the main thread after a delay.
 */
public class Threading {

    public interface onDelayListener {
        void onResume();
    }

    DroidTool dt;

    public Threading(DroidTool dt) {
        this.dt = dt;
    }

    public void delay(int millis, final onDelayListener l) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onResume();
            }
        }, millis);
    }
}
