/*
 * Shows alert, success and progress dialogs and reports how each alert was closed to an
 * AlertListener. Each alert method makes a new one-element slot and hands that same slot to its
 * button handlers. Earlier dialogs keep their own slots, so a later dialog never changes what an
 * earlier one reports.
 */
package base.library.droidTool.dtlib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import base.library.droidTool.DroidTool;

/**
 * Plain AlertDialogs. setAlertListener is called after show*, so each dialog keeps a slot that
 * the next setAlertListener fills and that is read only when a button is clicked.
 */
public class SweetAlert {

    public interface AlertListener {
        void onAlertClick(boolean isCancel);
    }

    DroidTool dt;
    /**
     * Points at the newest alert's slot. Each show call replaces it rather than clearing it.
     */
    AlertListener[] slot = new AlertListener[1];
    public ProgressDialog progress;

    public SweetAlert(DroidTool dt) {
        this.dt = dt;
    }

    public void setAlertListener(AlertListener l) {
        slot[0] = l;
    }

    public void showWarning(String msg) {
        final AlertListener[] s = newSlot();
        // OK reports false and Cancel reports true. Closing with the back button goes through the
        // cancel listener and also reports true.
        new AlertDialog.Builder(dt.c)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, click(s, false))
                .setNegativeButton(android.R.string.cancel, click(s, true))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (s[0] != null) s[0].onAlertClick(true);
                    }
                })
                .show();
    }

    /**
     * Only OK reports, with false. Closing with the back button does not call the listener.
     */
    public void showWarningWithOneButton(String title, String msg) {
        AlertListener[] s = newSlot();
        new AlertDialog.Builder(dt.c)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, click(s, false))
                .show();
    }

    /** However it is closed, the listener gets false. */
    public void showSuccess(String title, String msg, String buttonText) {
        // The button has no handler of its own. It just closes the dialog, and the dismiss
        // listener does the reporting.
        final AlertListener[] s = newSlot();
        AlertDialog d = new AlertDialog.Builder(dt.c)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(buttonText, null)
                .create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (s[0] != null) s[0].onAlertClick(false);
            }
        });
        d.show();
    }

    /**
     * The newest progress dialog is kept in the public field. Pass that field to hideDialog to
     * close it.
     */
    public void showProgress(String msg) {
        progress = new ProgressDialog(dt.c);
        progress.setMessage(msg);
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * With null, or a dialog no longer showing, this does nothing.
     */
    public void hideDialog(ProgressDialog d) {
        if (d != null && d.isShowing()) d.dismiss();
    }

    private AlertListener[] newSlot() {
        slot = new AlertListener[1];
        return slot;
    }

    /**
     * The slot is read at click time, not when the dialog is built. This lets setAlertListener run
     * after the show call.
     */
    private DialogInterface.OnClickListener click(final AlertListener[] s, final boolean isCancel) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (s[0] != null) s[0].onAlertClick(isCancel);
            }
        };
    }
}
