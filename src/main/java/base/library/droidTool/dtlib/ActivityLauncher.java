/*
 * Starts activities that carry one String extra named "extra", and applies bulk changes to views
 * on the current screen. call finishes the calling activity by default. clearUI walks the content
 * view tree recursively and resets each input it reaches.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import base.library.droidTool.DroidTool;
import kmc.health.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;

/**
 * Navigation with the String extra "extra" (read by dt.extra()), and form-wide view helpers.
 */
public class ActivityLauncher {

    DroidTool dt;

    public ActivityLauncher(DroidTool dt) {
        this.dt = dt;
    }

    public void call(Class<?> cls, String extra) {
        call(cls, extra, true);
    }

    public void call(Class<?> cls, String extra, boolean finishCaller) {
        Intent intent = new Intent(dt.c, cls);
        intent.putExtra("extra", extra);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(dt.c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dt.c.startActivity(intent);
        // The caller is finished only when it is an Activity; other contexts are left as they are.
        if (finishCaller && dt.c instanceof Activity) ((Activity) dt.c).finish();
    }

    public void goGeoSettingsActivity() {
        call(SettingsGeoActivity.class, "");
    }

    public void disableUI(int[] ids) {
        for (int id : ids) {
            // Ids that are not found on the screen are skipped.
            View v = dt.findView(id);
            if (v != null) v.setEnabled(false);
        }
    }

    /** Clears every EditText, Spinner (to 0) and CheckBox of the screen but the excepted view. */
    public void clearUI(int exceptId, String exceptName) {
        if (dt.c instanceof Activity) clear(((Activity) dt.c).findViewById(android.R.id.content), exceptId, exceptName);
    }

    private void clear(View v, int exceptId, String exceptName) {
        // A view is excepted by its id or its resource entry name, and views without an id are
        // never excepted. An excepted container keeps all of its children as well.
        if (v == null || (v.getId() != View.NO_ID && (v.getId() == exceptId || entryName(v).equals(exceptName)))) return;
        if (v instanceof EditText) {
            ((EditText) v).setText("");
        } else if (v instanceof Spinner) {
            Spinner sp = (Spinner) v;
            // Spinners without items are left alone, because setSelection(0) needs at least one
            // entry.
            if (sp.getAdapter() != null && sp.getAdapter().getCount() > 0) sp.setSelection(0);
        } else if (v instanceof CheckBox) {
            ((CheckBox) v).setChecked(false);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) clear(g.getChildAt(i), exceptId, exceptName);
        }
    }

    private String entryName(View v) {
        try {
            // Ids that do not come from resources throw NotFoundException, which is turned into an
            // empty name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
