/*
 * Checks a list of runtime permissions and reports one yes-or-no answer to a listener.
 * initPermissionListener answers at once when nothing is missing or the context is not an
 * Activity. Otherwise it keeps the listener and asks the system. The answer comes later through
 * onRequestPermissionsResult. The kept listener is the only state the two calls share, and it is
 * used for one delivery.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import base.library.droidTool.DroidTool;

/**
 * Asks for the missing runtime permissions; the Activity forwards onRequestPermissionsResult here.
 */
public class CheckPermission {

    public interface permissionCheckListener {
        void onChecked(boolean hasPermitted);
    }

    /**
     * Ties the system's answer back to this helper. Results carrying any other request code are
     * ignored.
     */
    static final int REQUEST_CODE = 101;
    DroidTool dt;
    permissionCheckListener listener;

    public CheckPermission(DroidTool dt) {
        this.dt = dt;
    }

    public void initPermissionListener(String[] permissions, permissionCheckListener l) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(dt.c, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            l.onChecked(true);
        } else if (dt.c instanceof Activity) {
            listener = l;
            // Only permissions not yet granted are requested. If CAMERA is already granted and
            // LOCATION is not, the system dialog asks for LOCATION alone.
            ActivityCompat.requestPermissions((Activity) dt.c, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            // A plain Context cannot show the request dialog, so the check fails straight away.
            l.onChecked(false);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) return;
        // An empty result array counts as refused. Otherwise every entry must be granted for the
        // answer to be true.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        // The listener is cleared before it is called. A second forwarded result is then ignored,
        // and a new check started inside the callback keeps its own listener.
        permissionCheckListener l = listener;
        listener = null;
        l.onChecked(granted);
    }
}
