/*
 * Takes one child record through the whole sync cycle. The form saves it, a sync from the main
 * screen uploads it, and the local tables and preferences are wiped as on a new install. A
 * download from the list screen then brings the record back, and an edit of the downloaded copy is
 * synced again. The record's UUID and server id tie the rounds together. The date is typed as
 * day-month-year but is stored and sent as year-month-day.
 */
package kmc.health.savethechildren.bangladesh.library;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import java.util.Map;

import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoActivity;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoListActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A record entered and synced on one install comes back by a download on a fresh install, and its edit updates the server row. */
public class SyncRoundTripTest extends AppTestBase {

    /**
     * Repository over the ChildInfo table. It is assigned at the start of the test and read by the
     * wait in syncFromMain, so it must be set before that call.
     */
    Repository<ChildInfo> repo;

    void syncFromMain() {
        MainActivity main = start(MainActivity.class, "");
        main.findViewById(R.id.childInfoSync).performClick();
        // The wait ends once at least one row exists and none is left unsynced. If a sync never
        // marked its rows as synced, this condition would not be met.
        waitFor(() -> repo.getAllDataCount() > 0 && repo.getNotSyncDataCount() == 0);
    }

    @Test
    public void enteredSyncedRecordComesBackOnAFreshInstallAndItsEditUpdatesTheServerRow() {
        repo = new Repository<>(app, new ChildInfo());
        loggedInWithGeo();
        ChildInfoActivity form = start(ChildInfoActivity.class, "");
        ((EditText) form.findViewById(R.id.ChildID)).setText("7");
        ((EditText) form.findViewById(R.id.ChildName)).setText("Rina");
        ((EditText) form.findViewById(R.id.DOB)).setText("05-03-2024");
        ((Spinner) form.findViewById(R.id.Gender)).setSelection(2);
        // Saving from the form only stores the row locally; nothing reaches server until
        // syncFromMain runs.
        form.findViewById(R.id.mSaveMaster).performClick();
        syncFromMain();
        Map<String, Object> sent = server.rows("ChildInfo").get(0);
        assertEquals("Rina", sent.get("ChildName"));
        // The form took 05-03-2024 as day-month-year, while the row sent holds 2024-03-05. Gender
        // selection position 2 is sent as the string "2".
        assertEquals("2024-03-05", sent.get("DOB"));
        assertEquals("2", sent.get("Gender"));
        // The UUID is kept to show that the downloaded row, and later the re-synced one, is the
        // same record and not a new one.
        String uuid = (String) sent.get("UUID");

        // fresh install: empty tables and prefs, log in again, download
        dt.tools.removeMultiRepo(new Class[]{ChildInfo.class, District.class, Upazila.class, Unions.class, Village.class});
        // Clearing these preferences after the tables completes the fresh-install state. The next
        // line sets up login and geography again.
        app.getSharedPreferences("ScibdPrefKmc", 0).edit().clear().commit();
        loggedInWithGeo();
        ChildInfoListActivity list = start(ChildInfoListActivity.class, "");
        shadowOf(list).clickMenuItem(R.id.action_download);
        // The one server row becomes exactly one local row after the download.
        waitFor(() -> repo.getAllDataCount() == 1);
        ChildInfo back = repo.getAll("", ChildInfo[].class)[0];
        assertEquals("Rina", back.ChildName);
        assertEquals("7", back.ChildID);
        assertEquals("2024-03-05", back.DOB);
        assertEquals("2", back.Gender);
        assertEquals(uuid, back.UUID);
        // The downloaded row comes back marked synced, with Status 1 and the server's id, so the
        // later edit goes to that server row.
        assertEquals(1, back.ServerRecordId);
        assertEquals(1, back.Status);

        // The edit screen is started with the local RecordId as its string extra, and it restores
        // the Gender position.
        ChildInfoActivity edit = start(ChildInfoActivity.class, String.valueOf(back.RecordId));
        assertEquals(2, ((Spinner) edit.findViewById(R.id.Gender)).getSelectedItemPosition());
        ((EditText) edit.findViewById(R.id.ChildName)).setText("Rina Begum");
        edit.findViewById(R.id.mSaveMaster).performClick();
        // Saving an existing record asks for confirmation, and the positive button confirms it.
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        syncFromMain();
        // There is still one server row, now renamed and keeping the same UUID, so the edit
        // updated the row instead of adding one.
        assertEquals(1, server.rows("ChildInfo").size());
        assertEquals("Rina Begum", server.rows("ChildInfo").get(0).get("ChildName"));
        assertEquals(uuid, server.rows("ChildInfo").get(0).get("UUID"));
    }
}
