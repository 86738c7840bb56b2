/*
 * Drives FollowUpActivity through its two pages. Page 1 takes the child and KMC fields, and the
 * save button moves on to page 2 once they pass. A save on page 2 inserts a FollowUp row, or
 * updates one after a confirm. child() seeds the row that the ChildID field looks up, and stored()
 * adds a synced visit for the edit test. typeAfter() reuses one activity to read the type the form
 * derives from release and visit dates, and the last test calls DateTimeManager directly on both
 * date forms.
 */
package kmc.health.savethechildren.bangladesh.followup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Shadows;

import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.DateTimeManager;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpActivity;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpListActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The follow-up form; and the date rules it rests on. */
public class FollowUpFormTest extends AppTestBase {

    void child() {
        ChildInfo c = new ChildInfo();
        c.ChildID = "1001"; c.ChildName = "Rina"; c.MotherName = "Salma"; c.Gender = "2";
        // Admission and release dates are stored as yyyy-MM-dd. The form shows the admission date
        // as stored, and the release date feeds the follow-up type.
        c.AdmissionDate = "2024-01-02"; c.ReleaseDate = "2024-01-20";
        c.DistrictCode = "26"; c.UpazilaCode = "72"; c.UnionCode = "17"; c.VillageCode = "01";
        new Repository<>(app, c).add(c);
    }

    static String text(FollowUpActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    static void type(FollowUpActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static int page(FollowUpActivity a) {
        // Exactly one part must be visible; the assert fails if both or neither are.
        boolean one = a.findViewById(R.id.part1).getVisibility() == View.VISIBLE;
        boolean two = a.findViewById(R.id.part2).getVisibility() == View.VISIBLE;
        assertTrue(one != two);
        return one ? 1 : 2;
    }

    /**
     * The same button moves page 1 to page 2 and saves on page 2, so one call does either,
     * depending on the page shown.
     */
    static void save(FollowUpActivity a) {
        a.findViewById(R.id.mSaveMaster).performClick();
        idle();
    }

    /** Taps the date field and sets the day in its picker. */
    static Spinner spinner(FollowUpActivity a, int id) {
        // The generic findViewById return type is inferred as Spinner, so no cast is written.
        return a.findViewById(id);
    }

    static void choose(FollowUpActivity a, int id, int position) {
        spinner(a, id).setSelection(position);
        idle();
    }

    static boolean shown(FollowUpActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void childIdFillsTheChildPagesCheckAndSaveInsertsTheVisit() {
        loggedInWithGeo();
        child();
        FollowUpActivity a = start(FollowUpActivity.class, "");
        assertEquals(1, page(a));

        EditText id = a.findViewById(R.id.ChildID);
        id.requestFocus();
        id.setText("99");
        // The lookup runs as the text changes: an unknown ID gives a toast and fills nothing.
        assertEquals(a.getString(R.string.qr_no_ben), toast());
        assertEquals("", text(a, R.id.ChildName));
        id.setText("1001");
        assertEquals("Rina", text(a, R.id.ChildName));
        assertEquals("Salma", text(a, R.id.MotherName));
        // Gender "2" lands at spinner position 2, and the admission date appears in its stored
        // form.
        assertEquals(2, spinner(a, R.id.Gender).getSelectedItemPosition());
        assertEquals("2024-01-02", text(a, R.id.AdmissionDate));

        save(a);
        // A missing KMCID sets an error on that field alone and keeps page 1.
        assertEquals(a.getString(R.string.missing_data), ((EditText) a.findViewById(R.id.KMCID)).getError());
        assertNull(((EditText) a.findViewById(R.id.ChildID)).getError());
        assertEquals(1, page(a));
        a.findViewById(R.id.indication2).performClick();
        assertEquals("Click Save Button", toast());
        assertEquals(1, page(a));

        type(a, R.id.KMCID, "7");
        save(a);
        assertEquals(2, page(a));
        // Back on page 2 returns to page 1 without leaving the activity; saving again moves
        // forward once more.
        a.onBackPressed();
        assertEquals(1, page(a));
        save(a);
        assertEquals(2, page(a));

        pickDate(a, R.id.VisitDate, 2024, 3, 15);
        assertEquals("15-03-2024", text(a, R.id.VisitDate));
        // A visit on 15-03-2024 is 1 whole month after the release on 20-01-2024; the type lands
        // on position 1 and is locked.
        assertEquals(1, spinner(a, R.id.FollowUpTypeId).getSelectedItemPosition());
        assertFalse(spinner(a, R.id.FollowUpTypeId).isEnabled());
        choose(a, R.id.DangerSign, 2);
        choose(a, R.id.ChildStatus, 3);
        pickDate(a, R.id.ChildExpiryDate, 2024, 3, 20);
        type(a, R.id.Remarks, "well");
        save(a);

        assertTrue(a.isFinishing());
        FollowUp[] rows = new Repository<>(app, new FollowUp()).getAll("", FollowUp[].class);
        assertEquals(1, rows.length);
        FollowUp f = rows[0];
        assertEquals("1001", f.ChildID);
        assertEquals(7, f.KMCID);
        assertEquals("2024-01-02", f.AdmissionDate);
        assertEquals("2024-01-20", f.ReleaseDate);
        assertEquals("2024-03-15", f.VisitDate);
        // The weekly section is not shown for type 1, so its date is stored empty.
        assertEquals("", f.WeeklyFollowUpDate);
        assertEquals("2024-03-20", f.ChildExpiryDate);
        assertEquals(1, f.FollowUpTypeId);
        assertEquals(2, f.DangerSign);
        assertEquals("well", f.Remarks);
        assertEquals("26", f.DistrictCode);
        assertEquals("01", f.VillageCode);
        // A new visit starts unsynced, with no server id and a fresh UUID.
        assertEquals(0, f.Status);
        assertEquals(0, f.ServerRecordId);
        assertFalse(f.UUID.isEmpty());
    }

    /**
     * Seeds the child plus a synced visit (Status 1, server id 55) and returns its RecordId. From
     * release 2024-01-20 to visit 2024-06-15 is 4 whole months, so the form shows type position 2.
     * ChildStatus 3 shows the condition-date section.
     */
    long stored() {
        child();
        FollowUp f = new FollowUp();
        f.ChildID = "1001"; f.KMCID = 7; f.ServerRecordId = 55; f.UUID = "u-55"; f.Status = 1;
        f.AdmissionDate = "2024-01-02"; f.ReleaseDate = "2024-01-20"; f.VisitDate = "2024-06-15";
        f.ChildStatus = 3; f.ChildExpiryDate = "2024-06-01"; f.Remarks = "first";
        f.DistrictCode = "26"; f.UpazilaCode = "72"; f.UnionCode = "17"; f.VillageCode = "01";
        return new Repository<>(app, f).add(f);
    }

    @Test
    public void openedOnARowItFillsTheFormAndUpdatesOnlyAfterConfirm() {
        loggedInWithGeo();
        String id = String.valueOf(stored());
        Repository<FollowUp> repo = new Repository<>(app, new FollowUp());

        FollowUpActivity a = start(FollowUpActivity.class, id);
        assertEquals("15-06-2024", text(a, R.id.VisitDate));
        assertEquals("Rina", text(a, R.id.ChildName));
        assertEquals(2, spinner(a, R.id.FollowUpTypeId).getSelectedItemPosition());
        assertFalse(spinner(a, R.id.FollowUpTypeId).isEnabled());
        assertTrue(shown(a, R.id.lin_lay_child_cond_date));
        // Back from page 1 of an existing record leaves for the list and finishes.
        a.onBackPressed();
        assertEquals(FollowUpListActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());

        a = start(FollowUpActivity.class, id);
        // The first save only moves to page 2; the second, with changed Remarks, asks for a
        // confirm.
        save(a);
        type(a, R.id.Remarks, "second");
        save(a);
        press(alert(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(FollowUpListActivity.class.getName(), nextStarted(a));
        // Declining writes nothing and returns to the list.
        assertEquals("first", repo.getAll("", FollowUp[].class)[0].Remarks);

        a = start(FollowUpActivity.class, id);
        save(a);
        type(a, R.id.Remarks, "second");
        save(a);
        assertEquals(a.getString(R.string.update_warning_message), Shadows.shadowOf(alert()).getMessage());
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        FollowUp[] rows = repo.getAll("", FollowUp[].class);
        assertEquals(1, rows.length);
        assertEquals("second", rows[0].Remarks);
        assertEquals(id, String.valueOf(rows[0].RecordId));
        assertEquals(55, rows[0].ServerRecordId);
        assertEquals("u-55", rows[0].UUID);
        // Confirming updates the same row in place. The server id and UUID stay, Status returns to
        // 0, and the stored visit date, type and child status are kept.
        assertEquals(0, rows[0].Status);
        assertEquals("2024-06-15", rows[0].VisitDate);
        assertEquals(2, rows[0].FollowUpTypeId);
        assertEquals(3, rows[0].ChildStatus);
    }

    @Test
    public void visitDateSetsAndLocksTheTypeFromWholeMonthsSinceRelease() {
        loggedInWithGeo();
        FollowUpActivity a = start(FollowUpActivity.class, "");
        // For a visit on 15-06-2024, the asserted points put the type's steps between 48 and 49
        // months, between 8 and 9, and between 3 and 4. Beyond 48 months the type is left at 0 and
        // editable; otherwise it is set and locked.
        Spinner typeId = spinner(a, R.id.FollowUpTypeId);
        // release date -> expected position of the type (code 1..3 at positions 1..3) on a visit of 15-06-2024
        assertEquals(0, typeAfter(a, "15-05-2020"));   // 49 months: left alone
        assertTrue(typeId.isEnabled());
        assertEquals(3, typeAfter(a, "15-06-2020"));   // 48
        assertFalse(typeId.isEnabled());
        assertEquals(3, typeAfter(a, "15-09-2023"));   // 9
        assertEquals(2, typeAfter(a, "16-09-2023"));   // 8 (a day short of 9)
        assertEquals(2, typeAfter(a, "2024-02-15"));   // 4, stored form as the child table gives it
        assertEquals(1, typeAfter(a, "16-02-2024"));   // 3
        assertEquals(1, typeAfter(a, "15-06-2024"));   // 0
        // After the last call the type is 1, which shows the child condition section but not the
        // weekly one.
        assertTrue(shown(a, R.id.lin_lay_child_cond));
        assertFalse(shown(a, R.id.lin_lay_weekly_follow_up));
    }

    /** Page 1 filled with this release date, then on page 2 a visit picked on 15-06-2024; gives the type's position. */
    static int typeAfter(FollowUpActivity a, String release) {
        // The same activity is reused across calls, so a call that ended on page 2 first goes back
        // to page 1.
        if (page(a) == 2) a.onBackPressed();
        type(a, R.id.ChildID, "1001");
        type(a, R.id.KMCID, "7");
        type(a, R.id.AdmissionDate, "01-01-2020");
        // The release date may be typed in either form, as the 2024-02-15 case shows.
        type(a, R.id.ReleaseDate, release);
        save(a);
        assertEquals(2, page(a));
        pickDate(a, R.id.VisitDate, 2024, 6, 15);
        return spinner(a, R.id.FollowUpTypeId).getSelectedItemPosition();
    }

    @Test
    public void spinnersShowAndHideTheirSectionsAndWarnings() {
        loggedInWithGeo();
        FollowUpActivity a = start(FollowUpActivity.class, "");
        // A 49-month gap leaves the type spinner enabled, so the selections below can change it.
        typeAfter(a, "15-05-2020");
        choose(a, R.id.FollowUpTypeId, 1);
        assertTrue(shown(a, R.id.lin_lay_child_cond));
        assertFalse(shown(a, R.id.lin_lay_weekly_follow_up));
        choose(a, R.id.FollowUpTypeId, 0);
        assertFalse(shown(a, R.id.lin_lay_child_cond));
        assertFalse(shown(a, R.id.lin_lay_weekly_follow_up));
        choose(a, R.id.FollowUpTypeId, 2);
        assertTrue(shown(a, R.id.lin_lay_child_cond));
        assertTrue(shown(a, R.id.lin_lay_weekly_follow_up));

        choose(a, R.id.WeeklyFollowUp, 1);
        assertTrue(shown(a, R.id.lin_lay_follow_up_date));
        choose(a, R.id.WeeklyFollowUp, 2);
        assertFalse(shown(a, R.id.lin_lay_follow_up_date));

        choose(a, R.id.ChildStatus, 3);
        assertTrue(shown(a, R.id.lin_lay_child_cond_date));
        assertFalse(shown(a, R.id.skippinglin));
        choose(a, R.id.ChildStatus, 1);
        assertFalse(shown(a, R.id.lin_lay_child_cond_date));
        assertTrue(shown(a, R.id.skippinglin));

        // Each row holds a spinner, its warning view and the position that shows the warning. 3 -
        // w[2] picks the other of positions 1 and 2, so the danger sign warns on 1 and hides on 2,
        // and the rest do the reverse.
        int[][] warnings = {{R.id.BinderUsage, R.id.kmc_binder_warning, 2}, {R.id.KMCPosition, R.id.kmc_embraced_warning, 2},
                {R.id.DailyKMC, R.id.kmc_kmc_warning, 2}, {R.id.BreastFeeding, R.id.kmc_feeding_warning, 2},
                {R.id.DangerSign, R.id.kmc_sign_warning, 1}};
        for (int[] w : warnings) {
            assertFalse(shown(a, w[1]));
            choose(a, w[0], w[2]);
            assertTrue(shown(a, w[1]));
            choose(a, w[0], 3 - w[2]);
            assertFalse(shown(a, w[1]));
        }
    }

    @Test
    public void dateRulesTakeEitherFormAndCompareAndCountWholeUnits() {
        DateTimeManager d = dt.dateTime;
        // Either input form gives the same output form, and each conversion leaves a date already
        // in its output form as it is.
        assertEquals("2024-03-05", d.sqliteDateFromString("05-03-2024"));
        assertEquals("2024-03-05", d.sqliteDateFromString("2024-03-05"));
        assertEquals("05-03-2024", d.fineFormatDateFromString("2024-03-05"));
        assertEquals("05-03-2024", d.fineFormatDateFromString("05-03-2024"));
        // Empty or null input gives an empty string. An impossible day such as 31 February also
        // gives empty rather than rolling over into March.
        assertEquals("", d.sqliteDateFromString(""));
        assertEquals("", d.fineFormatDateFromString(null));
        assertEquals("", d.sqliteDateFromString("31-02-2024"));

        // setSqlDate on a save, and the filter sheet's range check: see the tests above and FollowUpListTest
        assertFalse(d.dateSmallerThanAnotherDate("", "10-05-2024"));

        // Whole months: 31-01-2023 to 30-01-2024 is a day short of 12, so 11; to 31-01-2024 it is
        // 12.
        assertEquals(11, d.getAgebyDate("2023-01-31", "30-01-2024"));
        assertEquals(12, d.getAgebyDate("31-01-2023", "2024-01-31"));
        // 2024 is a leap year, so 2024-01-01 to 2025-01-01 is 366 days; an empty end date gives 0.
        assertEquals(366, d.getDaysBetweenTwoDate("2024-01-01", "01-01-2025"));
        assertEquals(1, d.getDaysBetweenTwoDate("2024-03-30", "2024-03-31"));
        assertEquals(0, d.getDaysBetweenTwoDate("2024-03-30", ""));
    }
}
