/*
 * Drives the child referral form through Robolectric the way a field worker would. Small helpers
 * pick spinner positions, type text, open the reasons modal and tick its rows, and each ends with
 * idle() so listeners and posted work run before the next assertion. The tests check three groups
 * of rules. First, the beneficiary type spinner shows and hides layouts and swaps the institute
 * and reason lists. Second, a missing child name or a repeated child and date of birth blocks
 * saving. Third, a stored row reloads with its reason codes ticked and keeps its server id and
 * UUID when it is updated. Saved rows are read back through a Repository of ChildReferral.
 */
package kmc.health.savethechildren.bangladesh.referral;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.ListCheckBox;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralActivity;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralListActivity;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.utils.ChecklistData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The referral form; rules: duplicate check, type switch, reason codes round trip. */
public class ReferralFormTest extends AppTestBase {

    /** Spinners report a selection at layout, as on a device (Robolectric's default reports it inside setSelection). */
    @Before
    public void realSpinnerSelection() {
        // Set in @Before so it is already in place when start() creates the activity, and so every
        // spinner in the test reports selections this way.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinnerSelection() {
        // System properties are process-wide, so the setting is cleared after each test to keep it
        // out of other test classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Reference lists built straight from ChecklistData, compared with the modal's rows. Ticking
     * modal positions 0 and 10 is expected to store "1,11", so position p maps to stored code p+1.
     */
    private final ArrayList<ListCheckBox> childReasons = new ChecklistData().getReferralReasonListChild();
    private final ArrayList<ListCheckBox> motherReasons = new ChecklistData().getReferralReasonListMother();

    /**
     * Every UI helper below ends with idle(), so listeners reacting to the change (cascading
     * spinners, age and date sync) have run before the caller asserts.
     */
    private static void sel(ChildReferralActivity a, int id, int pos) {
        ((Spinner) a.findViewById(id)).setSelection(pos);
        idle();
    }

    private static void type(ChildReferralActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(ChildReferralActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(ChildReferralActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps ReferralReason; returns the modal's check list. */
    private static RecyclerView reasons(ChildReferralActivity a) {
        a.findViewById(R.id.ReferralReason).performClick();
        idle();
        // The check list lives inside the dialog's view, not the activity's, so it is looked up on
        // the latest alert after the click.
        return alert().findViewById(R.id.mMultiCheck3RecyclerView);
    }

    private static CheckBox item(RecyclerView rv, int pos) {
        // Scrolling first makes the RecyclerView bind a holder for pos. Without it,
        // findViewHolderForAdapterPosition returns null for rows off screen and the cast line
        // throws.
        rv.scrollToPosition(pos);
        idle();
        return (CheckBox) rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Gives today minus daysBack in the form's dd-MM-yyyy display format. For example, daysBack 10
     * gives the day ten days before today. Locale.ENGLISH keeps the digits ASCII whatever the
     * device locale is.
     */
    private static String fine(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * A new Repository on each call, so counts and reads see whatever the activity has saved up to
     * that point.
     */
    private Repository<ChildReferral> repo() {
        return new Repository<>(app, new ChildReferral());
    }

    private static void save(ChildReferralActivity a) {
        a.findViewById(R.id.mSaveMaster).performClick();
        idle();
    }

    /** A child referral filled in as a worker would, reasons 1 and 11 picked in the modal. */
    private void fillChild(ChildReferralActivity a, String child, String dob) {
        // The type must be picked before the fields, because switching type is shown to clear
        // child values. The modal then ticks positions 0 and 10, which are stored as codes 1 and
        // 11.
        sel(a, R.id.BenTypeId, 1);
        fields(a, child, dob);
        RecyclerView rv = reasons(a);
        item(rv, 0).performClick();
        item(rv, 10).performClick();
        press(alert(), DialogInterface.BUTTON_POSITIVE);
    }

    private static void fields(ChildReferralActivity a, String child, String dob) {
        type(a, R.id.ChildName, child);
        type(a, R.id.MotherName, "Lina");
        type(a, R.id.FatherName, "Karim");
        type(a, R.id.DOB, dob);
        type(a, R.id.BirthWeight, "1800");
        type(a, R.id.ChildAddress, "Baipail");
        type(a, R.id.ReferralDate, "20-05-2024");
        // Hospital position 1 is saved as "2" and gives the four-item institute list. Institute
        // position 1 is saved as "1".
        sel(a, R.id.Gender, 1);
        sel(a, R.id.ReferralHospital, 1);
        sel(a, R.id.ReferralInstitute, 1);
    }

    @Test
    public void childReferralFieldsCascadeAgeReasonsAndSave() {
        loggedInWithGeo();
        ChildReferralActivity a = start(ChildReferralActivity.class, "");
        // Type position 1 is the child type (saved as BenTypeId "1"). Child name, date of birth,
        // age in days and birth weight must show, husband name and age in years must be hidden,
        // and gender must stay editable.
        sel(a, R.id.BenTypeId, 1);
        assertTrue(shown(a, R.id.ChildNameLayout) && shown(a, R.id.DOBLayout) && shown(a, R.id.AgeDayLayout) && shown(a, R.id.BirthWeightLayout));
        assertFalse(shown(a, R.id.HusbandNameLayout) || shown(a, R.id.AgeYearLayout));
        assertTrue(a.findViewById(R.id.Gender).isEnabled());
        assertEquals(a.getString(R.string.child_mother_name), text(a, R.id.MotherNameLebel));

        // The institute spinner depends on the hospital choice. Hospital position 1 gives four
        // items, and going back to position 0 leaves one.
        Spinner institute = a.findViewById(R.id.ReferralInstitute);
        sel(a, R.id.ReferralHospital, 1);
        assertEquals(4, institute.getCount());
        assertEquals(a.getString(R.string.ref_Institute_govt_1), institute.getItemAtPosition(1));
        sel(a, R.id.ReferralHospital, 0);
        assertEquals(1, institute.getCount());

        EditText age = a.findViewById(R.id.AgeDay);
        // Focus is requested before typing, as it would be for a user typing into the field.
        // Typing 10 is expected to set DOB to today minus ten days.
        age.requestFocus();
        type(a, R.id.AgeDay, "10");
        assertEquals(fine(10), text(a, R.id.DOB));
        // The reverse direction: picking a date 30 days back in the picker sets DOB and recomputes
        // AgeDay as "30".
        a.findViewById(R.id.DOB).performClick();
        idle();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -30);
        DatePickerDialog picker = (DatePickerDialog) alert();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(fine(30), text(a, R.id.DOB));
        assertEquals("30", text(a, R.id.AgeDay));

        // The modal must hold exactly as many rows as the child list. Confirming writes the ticked
        // labels joined by ", ", and with row 10 among the ticks the linOther box is expected to
        // show.
        RecyclerView rv = reasons(a);
        assertEquals(childReasons.size(), rv.getAdapter().getItemCount());
        item(rv, 0).performClick();
        item(rv, 10).performClick();
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(childReasons.get(0).label + ", " + childReasons.get(10).label, text(a, R.id.ReferralReason));
        assertTrue(shown(a, R.id.linOther));

        // Everything is filled except the child name. Save must put an error on ChildName, store
        // nothing and leave the activity open.
        fields(a, "", "01-05-2024");
        save(a);
        assertNotNull(((EditText) a.findViewById(R.id.ChildName)).getError());
        assertEquals(0, repo().getAllDataCount());
        assertFalse(a.isFinishing());

        type(a, R.id.ChildName, "Rafi");
        save(a);
        // Expected storage conversions: ticked positions 0 and 10 become "1,11", dd-MM-yyyy
        // entries are stored as yyyy-MM-dd, and a new row gets Status 0. The district code "26"
        // comes from the logged-in geo. After saving, the list screen opens.
        ChildReferral[] rows = repo().getAll("", ChildReferral[].class);
        assertEquals(1, rows.length);
        ChildReferral r = rows[0];
        assertEquals("1,11", r.ReferralReason);
        assertEquals("2024-05-01", r.DOB);
        assertEquals("2024-05-20", r.ReferralDate);
        assertEquals("1", r.BenTypeId);
        assertEquals("2", r.ReferralHospital);
        assertEquals("1", r.ReferralInstitute);
        assertEquals("Rafi", r.ChildName);
        assertEquals(0, r.Status);
        assertEquals("26", r.DistrictCode);
        assertEquals(ChildReferralListActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void switchToMotherClearsChildValuesLocksGenderAndSwapsLists() {
        loggedInWithGeo();
        ChildReferralActivity a = start(ChildReferralActivity.class, "");
        fillChild(a, "Rafi", "01-05-2024");
        // Position 2 switches to the mother type. Child values typed earlier must be cleared, the
        // child layouts and linOther hidden, husband name and age in years shown, the name label
        // changed, and gender forced to position 2 and disabled.
        sel(a, R.id.BenTypeId, 2);
        assertEquals("", text(a, R.id.ChildName));
        assertEquals("", text(a, R.id.ReferralReason));
        assertFalse(shown(a, R.id.ChildNameLayout) || shown(a, R.id.DOBLayout) || shown(a, R.id.linOther));
        assertTrue(shown(a, R.id.HusbandNameLayout) && shown(a, R.id.AgeYearLayout));
        assertEquals(a.getString(R.string.patient_name), text(a, R.id.MotherNameLebel));
        Spinner gender = a.findViewById(R.id.Gender);
        assertEquals(2, gender.getSelectedItemPosition());
        assertFalse(gender.isEnabled());

        Spinner institute = a.findViewById(R.id.ReferralInstitute);
        // With the mother type, the same hospital position gives three institutes instead of four,
        // and a different first one.
        sel(a, R.id.ReferralHospital, 1);
        assertEquals(3, institute.getCount());
        assertEquals(a.getString(R.string.ref_Institute_govt_3), institute.getItemAtPosition(1));

        // The reasons modal now uses the mother list, and row 0 must not keep the tick it had in
        // the child list.
        RecyclerView rv = reasons(a);
        assertEquals(motherReasons.size(), rv.getAdapter().getItemCount());
        assertFalse(item(rv, 0).isChecked());
        item(rv, 10).performClick();
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("অন্যান্য", text(a, R.id.ReferralReason));
        assertTrue(shown(a, R.id.linOther));
        // Reopening and cancelling is expected to clear the field and hide linOther. The next
        // opening shows row 10 unticked, so Cancel resets the selection rather than restoring it.
        reasons(a);
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", text(a, R.id.ReferralReason));
        assertFalse(shown(a, R.id.linOther));
        assertFalse(item(reasons(a), 10).isChecked());
    }

    @Test
    public void duplicateReferralIsRefusedWithMessage() {
        loggedInWithGeo();
        ChildReferralActivity a = start(ChildReferralActivity.class, "");
        fillChild(a, "Rafi", "01-05-2024");
        // The first save stores one row and moves to the list screen.
        save(a);
        assertEquals(1, repo().getAllDataCount());
        assertEquals(ChildReferralListActivity.class.getName(), nextStarted(a));

        // A second form with the same details is refused with the duplicate_error toast, stores
        // nothing and opens nothing. Changing only DOB by a day lets it save, so the date of birth
        // takes part in the duplicate check.
        ChildReferralActivity b = start(ChildReferralActivity.class, "");
        fillChild(b, "Rafi", "01-05-2024");
        save(b);
        assertEquals(b.getString(R.string.duplicate_error), toast());
        assertEquals(1, repo().getAllDataCount());
        assertNull(nextStarted(b));

        type(b, R.id.DOB, "02-05-2024");
        save(b);
        assertEquals(2, repo().getAllDataCount());
    }

    @Test
    public void loadedRowRechecksStoredCodesAndUpdatesAfterConfirm() {
        loggedInWithGeo();
        ChildReferral r = new ChildReferral();
        // The row is stored directly, as if synced (ServerRecordId 9, Status 1), with reason codes
        // "2,11" and institute code "3".
        r.BenTypeId = "1"; r.ChildName = "Rafi"; r.MotherName = "Lina"; r.FatherName = "Karim"; r.ChildAddress = "Baipail";
        r.DOB = "2024-05-01"; r.ReferralDate = "2024-05-20"; r.BirthWeight = "1800"; r.Gender = "1";
        r.ReferralHospital = "2"; r.ReferralInstitute = "3"; r.ReferralReason = "2,11"; r.ReferralReasonOther = "cough";
        r.ServerRecordId = 9; r.UUID = "u-1"; r.Status = 1;
        r.DistrictCode = "26"; r.UpazilaCode = "72"; r.UnionCode = "17"; r.VillageCode = "01";
        long id = repo().add(r);

        // The row id is passed as the extra. Stored yyyy-MM-dd dates must show as dd-MM-yyyy,
        // institute code 3 selects ref_Institute_govt_5, and codes 2 and 11 tick rows 1 and 10
        // (code c at position c-1).
        ChildReferralActivity a = start(ChildReferralActivity.class, String.valueOf(id));
        assertEquals("Rafi", text(a, R.id.ChildName));
        assertEquals("01-05-2024", text(a, R.id.DOB));
        assertEquals("20-05-2024", text(a, R.id.ReferralDate));
        assertTrue(shown(a, R.id.ChildNameLayout));
        assertEquals(a.getString(R.string.ref_Institute_govt_5), ((Spinner) a.findViewById(R.id.ReferralInstitute)).getSelectedItem());
        assertEquals(childReasons.get(1).label + ", " + childReasons.get(10).label, text(a, R.id.ReferralReason));
        assertTrue(shown(a, R.id.linOther));
        RecyclerView rv = reasons(a);
        assertTrue(item(rv, 1).isChecked() && item(rv, 10).isChecked());
        assertFalse(item(rv, 0).isChecked());
        // Dismissed without confirming, so the loaded selection stays as it was.
        alert().dismiss();

        type(a, R.id.MotherName, "Lina Begum");
        // Saving a loaded row asks for confirmation first. After OK, the same RecordId is updated
        // in place, untouched fields survive, the server id and UUID are kept, and Status drops to
        // 0, which marks the edit unsynced.
        save(a);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        ChildReferral[] rows = repo().getAll("", ChildReferral[].class);
        assertEquals(1, rows.length);
        assertEquals(id, rows[0].RecordId);
        assertEquals("Lina Begum", rows[0].MotherName);
        assertEquals("2,11", rows[0].ReferralReason);
        assertEquals("3", rows[0].ReferralInstitute);
        assertEquals("2024-05-01", rows[0].DOB);
        assertEquals(9, rows[0].ServerRecordId);
        assertEquals("u-1", rows[0].UUID);
        assertEquals(0, rows[0].Status);
        assertEquals(ChildReferralListActivity.class.getName(), nextStarted(a));

        // r is reused as a mother row with codes "1,4". It must reload in mother mode: husband
        // name shown, gender disabled, linOther visible and the reason text built from the mother
        // list.
        r.BenTypeId = "2"; r.ChildName = ""; r.DOB = ""; r.Gender = "2"; r.ReferralReason = "1,4"; r.ReferralInstitute = "2";
        ChildReferralActivity m = start(ChildReferralActivity.class, String.valueOf(repo().add(r)));
        assertEquals(motherReasons.get(0).label + ", অন্যান্য", text(m, R.id.ReferralReason));
        assertTrue(shown(m, R.id.linOther) && shown(m, R.id.HusbandNameLayout));
        assertFalse(m.findViewById(R.id.Gender).isEnabled());
    }
}
