/*
 * Drives ChildInfoActivity through its views: fields are set with the text helpers and spinner
 * selections, the save button is clicked, and each outcome is read back through a fresh Repository
 * and the next started activity. The first test covers a new record whose first save fails and
 * whose second passes. The second opens a stored, synced row by its record id, cancels one edit,
 * then confirms one.
 */
package kmc.health.savethechildren.bangladesh.childinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.Village;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoActivity;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoListActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The child form (new record, validation, edit with confirm, geo menu). */
public class ChildFormTest extends AppTestBase {

    /**
     * A new Repository on each call, so every count or read sees the rows as stored at that
     * moment.
     */
    private Repository<ChildInfo> repo() {
        return new Repository<>(app, new ChildInfo());
    }

    private static void text(ChildInfoActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(ChildInfoActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static int pos(ChildInfoActivity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    @Test
    public void newChildIsValidatedAndSaved() {
        loggedInWithGeo();
        // A second village, code 02, in the same 26/72/17 union, so the picker's village spinner
        // has the entry chosen at position 2 below.
        Village v2 = new Village(); v2.DistrictCode = "26"; v2.UpazilaCode = "72"; v2.UnionCode = "17"; v2.VillageCode = "02"; v2.VillageName = "Zirabo";
        new Repository<>(app, v2).add(v2);
        // An empty extra opens the form for a new record; the second test passes a RecordId
        // instead.
        ChildInfoActivity a = start(ChildInfoActivity.class, "");
        text(a, R.id.ChildName, "Rupa");
        text(a, R.id.ChildID, "C-100");
        // The picker month is 1-based here: 2024, 3, 5 shows as 05-03-2024 and is stored as
        // 2024-03-05.
        pickDate(a, R.id.DOB, 2024, 3, 5);
        assertEquals("05-03-2024", text(a, R.id.DOB));
        pickDate(a, R.id.RegDate, 2024, 3, 9);

        a.findViewById(R.id.mSaveMaster).performClick();        // Gender still "Select"
        idle();
        // A blocked save writes no row, names the missing field in its toast and starts no
        // activity.
        assertEquals(0, repo().getAllDataCount());
        assertTrue(toast(), toast().contains("Gender"));
        assertNull(nextStarted(a));

        ((Spinner) a.findViewById(R.id.Gender)).setSelection(2);
        ((Spinner) a.findViewById(R.id.BirthPlace)).setSelection(3);
        ((Spinner) a.findViewById(R.id.InstituteID)).setSelection(1);
        // The menu callback is called directly with a RoboMenuItem, so no inflated options menu is
        // needed.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_geo)); // geo picker: choose Zirabo
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<Spinner> geo = spinnersIn(picker.getWindow().getDecorView());
        assertEquals(4, geo.size());
        geo.get(3).setSelection(2);
        // Idling after the selection lets the spinner's listeners run before OK reads the choice.
        idle();
        ((android.support.v7.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        a.findViewById(R.id.mSaveMaster).performClick();
        idle();
        ChildInfo[] rows = repo().getAll("", ChildInfo[].class);
        assertEquals(1, rows.length);
        ChildInfo r = rows[0];
        assertEquals("Rupa", r.ChildName);
        assertEquals("C-100", r.ChildID);
        assertEquals("2024-03-05", r.DOB);
        assertEquals("2024-03-09", r.RegDate);
        assertEquals("2", r.Gender);
        assertEquals("3", r.BirthPlace);
        // Gender and BirthPlace hold the chosen spinner position as a string; InstituteID holds it
        // as an int.
        assertEquals(1, r.InstituteID);
        assertEquals("26", r.DistrictCode);
        assertEquals("72", r.UpazilaCode);
        assertEquals("17", r.UnionCode);
        assertEquals("02", r.VillageCode);
        assertEquals(0, r.Status);
        assertEquals(0, r.ServerRecordId);
        // 36 characters is the hyphenated UUID string form: 32 hex digits and 4 hyphens.
        assertEquals(36, r.UUID.length());
        assertEquals(ChildInfoListActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void openedOnARowFillsTheFormAndUpdatesAfterConfirm() {
        loggedInWithGeo();
        ChildInfo c = new ChildInfo();
        c.ChildID = "C-7"; c.ChildName = "Mitu"; c.DOB = "2024-01-10"; c.RegDate = "2024-01-12"; c.Gender = "2";
        c.BirthPlace = "3"; c.Category = "1"; c.InstituteID = 2; c.AdmissionDate = "2024-01-11";
        c.DistrictCode = "26"; c.UpazilaCode = "72"; c.UnionCode = "17"; c.VillageCode = "09";
        c.ServerRecordId = 7; c.UUID = "uuid-7"; c.Status = 1;
        // Status 1 with ServerRecordId 7 makes this a synced row; add returns the RecordId that
        // opens it below.
        long id = repo().add(c);

        ChildInfoActivity a = start(ChildInfoActivity.class, String.valueOf(id));
        assertEquals("Mitu", text(a, R.id.ChildName));
        assertEquals("C-7", text(a, R.id.ChildID));
        // Dates stored as yyyy-MM-dd come back in the form as dd-MM-yyyy.
        assertEquals("10-01-2024", text(a, R.id.DOB));
        assertEquals("12-01-2024", text(a, R.id.RegDate));
        assertEquals(2, pos(a, R.id.Gender));
        assertEquals(3, pos(a, R.id.BirthPlace));
        assertEquals(1, pos(a, R.id.Category));
        assertEquals(2, pos(a, R.id.InstituteID));

        text(a, R.id.ChildName, "Mitu Akter");                  // cancel: back to the list, nothing written
        a.findViewById(R.id.mSaveMaster).performClick();
        idle();
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ChildInfoListActivity.class.getName(), nextStarted(a));
        assertEquals("Mitu", repo().getAll("", ChildInfo[].class)[0].ChildName);

        // A fresh activity is needed, since the cancelled one has already moved to the list.
        a = start(ChildInfoActivity.class, String.valueOf(id));
        text(a, R.id.ChildName, "Mitu Akter");
        a.findViewById(R.id.mSaveMaster).performClick();
        idle();
        AlertDialog confirm = alert();
        assertEquals(a.getString(R.string.update_warning_message), shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        ChildInfo[] rows = repo().getAll("", ChildInfo[].class);
        assertEquals(1, rows.length);
        ChildInfo r = rows[0];
        // The same RecordId and a single row: the confirm updates in place rather than inserting.
        assertEquals(id, r.RecordId);
        assertEquals("Mitu Akter", r.ChildName);
        assertEquals(7, r.ServerRecordId);
        assertEquals("uuid-7", r.UUID);
        // The server id and UUID are kept while Status drops to 0, which is why
        // getNotSyncDataCount counts this row below.
        assertEquals(0, r.Status);
        assertEquals("2024-01-10", r.DOB);
        assertEquals("2024-01-12", r.RegDate);
        assertEquals("2024-01-11", r.AdmissionDate);
        assertEquals("2", r.Gender);
        assertEquals("09", r.VillageCode);                        // the row's own geo is kept
        assertEquals(ChildInfoListActivity.class.getName(), nextStarted(a));
        assertEquals(1, repo().getNotSyncDataCount());
    }
}
