/*
 * Converts, compares and shifts dates given as text, and wires EditTexts to a date picker dialog.
 * Each public method first turns its strings into a Date through parse, which rejects impossible
 * dates. It then works on a Date or Calendar and formats the result back with fine or the
 * year-first pattern. The listener set by DateSetResponseListener is shared by every field later
 * wired with datePicker, and it is read at the moment a date is picked.
 */
package base.library.droidTool.dtlib;

import android.app.DatePickerDialog;
import android.support.design.widget.TextInputLayout;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.library.droidTool.DroidTool;

/**
 * Dates are shown as dd-MM-yyyy and stored as yyyy-MM-dd. Every method accepts either form (told
 * apart by where the 4-digit year stands); empty or unparsable input gives "".
 */
public class DateTimeManager {

    public interface onDateSetListener {
        void onDateSet(String date, EditText etDate);
    }

    public enum Formula {PLUS, MINUS}

    /**
     * Anchored only at the start, so trailing text such as a time part after the date is ignored
     * and the date still matches.
     */
    private static final Pattern SQL = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern FINE = Pattern.compile("^(\\d{1,2})-(\\d{1,2})-(\\d{4})");

    DroidTool dt;
    /**
     * One listener serves every field this instance wires. Setting a new one changes what all
     * earlier pickers report.
     */
    onDateSetListener listener;

    public DateTimeManager(DroidTool dt) {
        this.dt = dt;
    }

    public void DateSetResponseListener(onDateSetListener l) {
        listener = l;
    }

    /**
     * Today's date, day first, in the device's time zone.
     */
    public String getCurrentDate() {
        return fine(new Date());
    }

    public void datePicker(int editTextId, boolean flag, String maxDate, String minDate, String initialDate, int hintRes) {
        datePicker(null, editTextId, flag, maxDate, minDate, initialDate, hintRes);
    }

    /** Tapping the field opens a date dialog (on the field's date, else initialDate, else today). */
    public void datePicker(View root, int editTextId, boolean flag, final String maxDate, final String minDate, final String initialDate, int hintRes) {
        // With a root, such as an inflated dialog layout, the id is searched only under that root.
        // A missing id, or a view that is not an EditText, makes the call do nothing.
        View v = root != null ? root.findViewById(editTextId) : dt.findView(editTextId);
        if (!(v instanceof EditText)) return;
        final EditText et = (EditText) v;
        // With no focus the keyboard never opens, so dates enter the field only through the
        // dialog.
        et.setFocusable(false);
        et.setClickable(true);
        // A hint resource of 0 means no hint is set.
        if (hintRes != 0) setHint(et, et.getContext().getString(hintRes));
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field's own text wins over initialDate, so reopening the dialog starts on
                // the date chosen last. If both are unreadable, the calendar stays at today.
                Date start = parse(et.getText().toString());
                if (start == null) start = parse(initialDate);
                Calendar cal = Calendar.getInstance();
                if (start != null) cal.setTime(start);
                DatePickerDialog dialog = new DatePickerDialog(et.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        // The dialog's month is zero-based like Calendar's, so it is set
                        // unchanged. The time of day stays the current one, and fine then drops
                        // it.
                        picked.set(year, month, day);
                        String date = fine(picked.getTime());
                        et.setText(date);
                        // Clears any validation error left on the field once a valid date is in.
                        et.setError(null);
                        if (listener != null) listener.onDateSet(date, et);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // Limits are parsed on every tap from the strings given when the field was wired.
                // A null or unreadable limit leaves that side open.
                Date max = parse(maxDate), min = parse(minDate);
                // parse returns midnight, so the maximum is pushed to the last millisecond of that
                // day to keep the maximum date itself selectable.
                if (max != null) dialog.getDatePicker().setMaxDate(endOfDay(max));
                if (min != null) dialog.getDatePicker().setMinDate(min.getTime());
                dialog.show();
            }
        });
    }

    /**
     * Null, empty or invalid input returns "" rather than throwing.
     */
    public String fineFormatDateFromString(String date) {
        Date d = parse(date);
        return d == null ? "" : fine(d);
    }

    public String sqliteDateFromString(String date) {
        Date d = parse(date);
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d);
    }

    /** Whole months from one date to the other (negative when reversed); -1 if either is missing. */
    public int getAgebyDate(String fromDate, String toDate) {
        Date from = parse(fromDate), to = parse(toDate);
        if (from == null || to == null) return -1;
        // Swapping the arguments and negating keeps the result symmetric: three whole months
        // forward becomes -3 when the dates are reversed.
        if (to.before(from)) return -getAgebyDate(toDate, fromDate);
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTime(from);
        b.setTime(to);
        // Calendar months are counted first. From month index 0 of one year to index 2 of the next
        // gives 12 + 2 - 0 = 14.
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        // A month counts only once its day of month is reached again. From the 20th to the 19th
        // three months later gives 3 - 1 = 2.
        if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) months--;
        return months;
    }

    public long getDaysBetweenTwoDate(String fromDate, String toDate) {
        Date from = parse(fromDate), to = parse(toDate);
        // Missing input yields 0, the same as two equal dates.
        if (from == null || to == null) return 0;
        // Rounding, not truncating, absorbs a daylight-saving hour. 23 or 25 hours between two
        // midnights still counts as 1 day.
        return Math.round((to.getTime() - from.getTime()) / (double) DateUtils.DAY_IN_MILLIS);
    }

    public String datePlusMinus(String date, Formula formula, int days, int months, int years) {
        Date d = parse(date);
        if (d == null) return "";
        int sign = formula == Formula.MINUS ? -1 : 1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Years, then months, then days are added in that order. Calendar clamps the day on the
        // month step, so the 31st of a month minus one month lands on the last day of the shorter
        // month before days are applied.
        cal.add(Calendar.YEAR, sign * years);
        cal.add(Calendar.MONTH, sign * months);
        cal.add(Calendar.DAY_OF_MONTH, sign * days);
        return fine(cal.getTime());
    }

    /** True when b is on or before a (callers pass (to, from)). */
    public boolean dateSmallerThanAnotherDate(String a, String b) {
        Date da = parse(a), db = parse(b);
        // Equal dates give true. An unparsable date on either side gives false.
        return da != null && db != null && !db.after(da);
    }

    private String fine(Date d) {
        // A new formatter on each call, as SimpleDateFormat instances are not thread-safe to
        // share. Locale.ENGLISH keeps Latin digits whatever default locale has been set.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(d);
    }

    private long endOfDay(Date d) {
        // One millisecond before the next midnight, given that d is a midnight as parse returns.
        return d.getTime() + DateUtils.DAY_IN_MILLIS - 1;
    }

    private Date parse(String s) {
        if (s == null) return null;
        s = s.trim();
        String sql = null;
        Matcher m = SQL.matcher(s);
        if (m.find()) {
            // Both orders are rebuilt into one year-first string so a single strict parser handles
            // them. Single-digit parts such as 5 or 3 are accepted.
            sql = m.group(1) + "-" + m.group(2) + "-" + m.group(3);
        } else {
            // The day-first form is tried only when the year-first form does not match.
            m = FINE.matcher(s);
            if (m.find()) sql = m.group(3) + "-" + m.group(2) + "-" + m.group(1);
        }
        if (sql == null) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Non-lenient parsing returns null for impossible dates, such as day 31 in a 30-day
            // month, instead of rolling them into the next month.
            f.setLenient(false);
            return f.parse(sql);
        } catch (Exception e) {
            return null;
        }
    }

    private void setHint(EditText et, String hint) {
        // Inside a TextInputLayout the hint belongs to the layout (its floating label).
        ViewParent p = et.getParent();
        // Looks at most two levels up. A TextInputLayout further out is not found, and the
        // EditText gets the hint itself.
        for (int i = 0; i < 2 && p != null; i++, p = p.getParent()) {
            if (p instanceof TextInputLayout) {
                ((TextInputLayout) p).setHint(hint);
                return;
            }
        }
        et.setHint(hint);
    }
}
