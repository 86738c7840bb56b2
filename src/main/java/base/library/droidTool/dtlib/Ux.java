/*
 * Groups view helpers by widget type in inner classes that all look views up through find, plus
 * dialog builders. Spinners are the most involved. bind stores a spinner's values both in
 * spinnerValueMap and on a Selection listener attached to that spinner. set and getValue translate
 * between codes and positions through those values. select makes each programmatic selection reach
 * the change listener once. The dialog helpers inflate a layout, show it and return the inflated
 * view so callers can read its fields.
 */
package base.library.droidTool.dtlib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.model.SpinnerValue;

/**
 * dt.ui: view helpers keyed by R.id. Every lookup goes through dt.findView (modal view first).
 */
public class Ux {

    public interface onOkClick {
        void onOk();
    }

    public interface onCancelClick {
        void onCancel();
    }

    public interface onDismissClick {
        void onDismiss();
    }

    public interface onSpinnerChangeListener {
        void onChange(AdapterView<?> parent, View view, int position, long id);
    }

    public interface onEditTextChangeListener {
        void onChange(Editable s);
    }

    public interface onEditTextClickListener {
        void onClick(View v);
    }

    public interface onModalPositiveButtonClickListener {
        void onClick(DialogInterface dialog, int id);
    }

    public interface onModalNegativeButtonClickListener {
        void onClick(DialogInterface dialog, int id);
    }

    DroidTool dt;
    /**
     * Each helper group is an inner class, so it shares dt and find with this object.
     */
    public TextViews textView = new TextViews();
    public EditTexts editText = new EditTexts();
    public Spinners spinner = new Spinners();
    public LinearLayouts linearLayout = new LinearLayouts();
    public ImageButtons imageButton = new ImageButtons();
    public Buttons button = new Buttons();
    public Fabs fab = new Fabs();
    public ListViews listView = new ListViews();
    public Modal modal = new Modal();
    /** Spinner values by the spinner's id entry name, filled by spinner.bind. */
    public Map<String, SpinnerValue[]> spinnerValueMap = new HashMap<>();

    public Ux(DroidTool dt) {
        this.dt = dt;
        // Both list helpers are built here, so dt.ui.listView is usable as soon as Ux exists.
        listView.itemList = new ItemList(dt);
        listView.checkList = new CheckList(dt);
    }

    @SuppressWarnings("unchecked")
    <V extends View> V find(int id) {
        return (V) dt.findView(id);
    }

    View inflate(int layout) {
        // No parent is passed, so layout parameters on the layout's root element are not applied.
        return LayoutInflater.from(dt.c).inflate(layout, null);
    }

    public class TextViews {
        public TextView getObject(int id) {
            return find(id);
        }

        public void set(int id, String text) {
            TextView tv = find(id);
            // Null text is written as empty.
            if (tv != null) tv.setText(text == null ? "" : text);
        }

        public void color(int id, int colorRes) {
            TextView tv = find(id);
            // colorRes must be a color resource id, not a color value. It is resolved through
            // ContextCompat.
            if (tv != null) tv.setTextColor(ContextCompat.getColor(dt.c, colorRes));
        }

        public void setFont(int id, Typeface tf) {
            TextView tv = find(id);
            if (tv != null) tv.setTypeface(tf);
        }
    }

    public class EditTexts {
        public String get(int id) {
            EditText et = find(id);
            // A missing view reads as "", so callers need no null check.
            return et == null || et.getText() == null ? "" : et.getText().toString();
        }

        public EditText getRes(int id) {
            return find(id);
        }

        public void set(int id, String text) {
            EditText et = find(id);
            if (et != null) et.setText(text == null ? "" : text);
        }

        public void onChange(int id, final onEditTextChangeListener l) {
            EditText et = find(id);
            if (et == null) return;
            // Each call adds another watcher, and earlier ones stay attached.
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires after every change, including changes made by setText.
                    l.onChange(s);
                }
            });
        }

        /** Makes the field click-only: it takes no focus and a tap calls the listener. */
        public void onClick(int id, final onEditTextClickListener l) {
            EditText et = find(id);
            if (et == null) return;
            // Both focus flags are cleared, so neither touch nor keyboard navigation gives the
            // field focus. Every tap reaches the click listener instead.
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l.onClick(v);
                }
            });
        }
    }

    /**
     * The spinner's own selection listener, forwarding to the listener given to onChange. A repeated
     * report of the position last delivered is dropped (Android reports a set() again on the next
     * layout; set() has already delivered it).
     */
    static class Selection implements AdapterView.OnItemSelectedListener {
        onSpinnerChangeListener listener;
        SpinnerValue[] values;
        /**
         * Position last handed to the listener. INVALID_POSITION lets the next report through.
         */
        int last = AdapterView.INVALID_POSITION;
        /**
         * Counts deliveries. select compares it before and after setSelection to see whether the
         * spinner reported the change itself.
         */
        int delivered;

        void deliver(AdapterView<?> parent, View view, int position, long id) {
            last = position;
            delivered++;
            if (listener != null) listener.onChange(parent, view, position, id);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A report of the position last delivered is dropped, whether it came from the spinner
            // or followed a select that already delivered it.
            if (position != last) deliver(parent, view, position, id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Clearing last lets a later selection of the same position through again.
            last = AdapterView.INVALID_POSITION;
        }
    }

    public class Spinners {
        Selection selection(Spinner sp) {
            // One Selection per spinner, stored as the spinner's own listener. A listener of any
            // other kind is replaced.
            AdapterView.OnItemSelectedListener l = sp.getOnItemSelectedListener();
            if (l instanceof Selection) return (Selection) l;
            Selection s = new Selection();
            sp.setOnItemSelectedListener(s);
            return s;
        }

        SpinnerValue[] values(Spinner sp) {
            SpinnerValue[] v = selection(sp).values;
            // Values come from the Selection first and spinnerValueMap second. When neither has
            // them, an empty array is returned, so lookups find no match instead of failing.
            if (v == null) v = spinnerValueMap.get(dt.c.getResources().getResourceEntryName(sp.getId()));
            return v == null ? new SpinnerValue[0] : v;
        }

        /** Selects and calls the change listener once, also when the position stays the same. */
        void select(Spinner sp, int position) {
            Selection s = selection(sp);
            // If setSelection did not report at once, deliver is called here, and because last now
            // equals position, the spinner's later report is dropped. Example: with position 2
            // already shown, setting 2 again produces no report from the spinner, so the listener
            // is called here once.
            int before = s.delivered;
            sp.setSelection(position);
            if (s.delivered == before) s.deliver(sp, sp.getSelectedView(), position, sp.getItemIdAtPosition(position));
        }

        public void bind(int id, SpinnerValue[] values) {
            Spinner sp = find(id);
            if (sp == null) return;
            if (values == null) values = new SpinnerValue[0];
            // Keyed by the id's entry name, the same key Mapper builds from a field name.
            spinnerValueMap.put(dt.c.getResources().getResourceEntryName(id), values);
            String[] labels = new String[values.length];
            // The adapter shows labels, while the codes in valueText stay in values at the same
            // index.
            for (int i = 0; i < values.length; i++) labels[i] = values[i].label;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(dt.c, android.R.layout.simple_spinner_item, labels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Selection s = selection(sp);
            // Values are stored before setAdapter, so any selection report caused by the new
            // adapter already sees them.
            s.values = values;
            sp.setAdapter(adapter);
            s.last = AdapterView.INVALID_POSITION; // a new adapter is reported again from position 0
        }

        public void set(int id, String code) {
            Spinner sp = find(id);
            if (sp == null || code == null) return;
            // A code not found among the values leaves the selection and the listener untouched.
            SpinnerValue[] values = values(sp);
            for (int i = 0; i < values.length; i++)
                if (code.equals(values[i].valueText)) {
                    select(sp, i);
                    return;
                }
        }

        public void set(int id, int position) {
            Spinner sp = find(id);
            // Positions outside 0 to getCount() - 1 are ignored.
            if (sp != null && position >= 0 && position < sp.getCount()) select(sp, position);
        }

        public String getValue(int id) {
            Spinner sp = find(id);
            if (sp == null) return "";
            SpinnerValue[] values = values(sp);
            int pos = sp.getSelectedItemPosition();
            // Returns "" when nothing is selected, when the position lies beyond the bound values,
            // or when the code is null.
            return pos >= 0 && pos < values.length && values[pos].valueText != null ? values[pos].valueText : "";
        }

        public void onChange(int id, onSpinnerChangeListener l) {
            Spinner sp = find(id);
            // Replaces any earlier change listener. The Selection keeps its last position, so
            // setting a listener does not trigger a call.
            if (sp != null) selection(sp).listener = l;
        }

        public void enable(int id, boolean on) {
            Spinner sp = find(id);
            if (sp != null) sp.setEnabled(on);
        }

        /** Binds lists[position] to the target spinner and selects code value ("" = none). */
        public void cascadeBind(int position, int targetId, String value, SpinnerValue[][] lists) {
            // An out-of-range index, such as INVALID_POSITION (-1), leaves the target untouched.
            if (position < 0 || position >= lists.length) return;
            // bind resets the target's last position, so the first selection in the new list
            // reaches the target's change listener and can cascade further.
            bind(targetId, lists[position]);
            // An empty value keeps whatever the spinner selects by default after bind.
            if (!TextUtils.isEmpty(value)) set(targetId, value);
        }
    }

    public class LinearLayouts {
        public LinearLayout getRes(int id) {
            return find(id);
        }
    }

    /** Any clickable view (ImageButton on the list screens, Button in the filter sheet). */
    public class ImageButtons {
        public View getRes(int id) {
            return find(id);
        }
    }

    public class Buttons {
        public Button getRes(int id) {
            return find(id);
        }
    }

    public class Fabs {
        public void setImage(int fabId, int drawableRes) {
            FloatingActionButton fab = find(fabId);
            if (fab != null) fab.setImageResource(drawableRes);
        }
    }

    public class ListViews {
        public ItemList itemList;
        public CheckList checkList;
    }

    public class Modal {
        /** Shows an AlertDialog holding the inflated layout and returns that view. */
        public View showModal(int layout, String title, String positiveText, String negativeText,
                              final onModalPositiveButtonClickListener p, final onModalNegativeButtonClickListener n) {
            // The view is returned while the dialog is open, so callers can read its fields inside
            // the positive listener.
            View v = inflate(layout);
            // Both buttons get handlers even when their listeners are null, and each button closes
            // the dialog after its click.
            new AlertDialog.Builder(dt.c).setTitle(title).setView(v)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (p != null) p.onClick(dialog, which);
                        }
                    })
                    .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (n != null) n.onClick(dialog, which);
                        }
                    })
                    .show();
            return v;
        }
    }

    /** A titleless dialog with the inflated layout and OK/Cancel buttons below it; returns the layout's view. */
    public View popupDialogWithoutTitle(boolean removePadding, int dialogLayout, String okText, String cancelText,
                                        final onOkClick ok, final onCancelClick cancel, final onDismissClick dismiss) {
        // The no-title feature must be requested before setContentView.
        final Dialog dialog = new Dialog(dt.c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = inflate(dialogLayout);
        LinearLayout root = new LinearLayout(dt.c);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!removePadding) {
            // 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
            int pad = (int) (16 * dt.c.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
        }
        // The content spans the full width and wraps its height.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(dt.c);
        // Buttons sit at the end edge, with Cancel added first so OK comes last.
        bar.setGravity(Gravity.END);
        // An empty or null label leaves that button out.
        if (!TextUtils.isEmpty(cancelText)) bar.addView(dialogButton(cancelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancel != null) cancel.onCancel();
                // Dismissing also fires the dismiss listener, so onDismiss always follows onCancel
                // or onOk.
                dialog.dismiss();
            }
        }));
        if (!TextUtils.isEmpty(okText)) bar.addView(dialogButton(okText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ok != null) ok.onOk();
                dialog.dismiss();
            }
        }));
        // With neither label, the content is shown alone.
        if (bar.getChildCount() > 0) root.addView(bar);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismiss != null) dismiss.onDismiss();
            }
        });
        dialog.show();
        // Without padding, the dialog window is widened to the full screen width. This runs after
        // show.
        if (removePadding && dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return content;
    }

    Button dialogButton(String text, View.OnClickListener l) {
        // Borderless style, the look of standard dialog buttons.
        Button b = new Button(dt.c, null, android.R.attr.borderlessButtonStyle);
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    /** An AlertDialog whose RecyclerView (recyclerId in dialogLayout) lists the items with rowLayout. */
    @SuppressWarnings("unchecked")
    public void listDialog(String title, int dialogLayout, int recyclerId, ArrayList<?> items, int rowLayout) {
        View v = inflate(dialogLayout);
        // recyclerId is looked up inside the inflated layout, not on the screen.
        RecyclerView rv = v.findViewById(recyclerId);
        rv.setLayoutManager(new LinearLayoutManager(dt.c));
        // Passes 0 for both the delete view id and the last argument. No click listener is set on
        // this adapter.
        rv.setAdapter(new LinkAdapter(dt, items, rowLayout, 0, 0));
        // OK only closes the dialog.
        new AlertDialog.Builder(dt.c).setTitle(title).setView(v)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
