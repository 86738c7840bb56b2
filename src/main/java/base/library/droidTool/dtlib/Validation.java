/*
 * Checks required text fields and spinners, found by their view id names through dt, in one pass.
 * The two rule lists are shared state that builds up across set calls until isValid reads it.
 * isValid sets or clears an error on each checked text view and marks each empty spinner. It then
 * shows one message naming the empty spinners and empties both lists, so the rules must be
 * registered again before every check.
 */
package base.library.droidTool.dtlib;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

/**
 * Required-field rules by view id name. isValid checks the rules registered since the last call
 * (missing or hidden views are skipped), shows the errors, then clears the rules.
 */
public class Validation {

    DroidTool dt;
    /**
     * Each entry is {view id name, error message}, kept in the order registered.
     */
    ArrayList<String[]> editRules = new ArrayList<>();
    ArrayList<String> spinnerRules = new ArrayList<>();

    public Validation(DroidTool dt) {
        this.dt = dt;
    }

    public void setEditTextIsNotEmpty(String[] viewIdNames, String[] messages) {
        for (int i = 0; i < viewIdNames.length; i++) {
            // A null messages array, a shorter one or a null entry falls back to "Required"; e.g.
            // names {"a","b"} with messages {"Enter a"} give rule b the message "Required".
            String msg = messages != null && i < messages.length && messages[i] != null ? messages[i] : "Required";
            editRules.add(new String[]{viewIdNames[i], msg});
        }
    }

    public void setSpinnerIsNotEmpty(String[] viewIdNames) {
        // Duplicates are kept, so a name registered twice is checked twice and listed twice in the
        // message.
        for (String name : viewIdNames) spinnerRules.add(name);
    }

    public boolean isValid() {
        boolean valid = true;
        for (String[] rule : editRules) {
            View v = visibleView(rule[0]);
            if (!(v instanceof TextView)) continue;
            TextView tv = (TextView) v;
            if (tv.getText().toString().trim().isEmpty()) {
                tv.setError(rule[1]);
                valid = false;
            } else {
                // Clearing the error on a filled field removes a message left there by an earlier
                // failed check.
                tv.setError(null);
            }
        }
        ArrayList<String> emptySpinners = new ArrayList<>();
        for (String name : spinnerRules) {
            View v = visibleView(name);
            if (!(v instanceof Spinner)) continue;
            Spinner sp = (Spinner) v;
            int pos = sp.getSelectedItemPosition();
            SpinnerValue[] values = dt.ui.spinnerValueMap.get(name);
            // Empty means no selection (position -1), or a valueText of "0" at the selected
            // position in dt.ui.spinnerValueMap under the same name; e.g. values
            // {("Select","0"),("Yes","1")} at position 0 is empty. With no map entry, only the
            // first test applies.
            boolean empty = pos < 0 || (values != null && pos < values.length && "0".equals(values[pos].valueText));
            if (empty) {
                if (sp.getSelectedView() instanceof TextView) ((TextView) sp.getSelectedView()).setError("Required");
                emptySpinners.add(name);
                valid = false;
            }
        }
        // The spinners are named by their id names, joined with ", ".
        if (!emptySpinners.isEmpty()) dt.msg("Please select: " + android.text.TextUtils.join(", ", emptySpinners));
        // Because the rules are cleared after every call, a later isValid with no new rules
        // returns true.
        editRules.clear();
        spinnerRules.clear();
        return valid;
    }

    private View visibleView(String name) {
        int id = dt.idOf(name);
        View v = id == 0 ? null : dt.findView(id);
        // Walks up from the view through each View parent; any ancestor that is INVISIBLE or GONE
        // makes the view count as hidden, so it is skipped. The walk stops at the first parent
        // that is not a View.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getVisibility() != View.VISIBLE) return null;
        }
        return v;
    }
}
