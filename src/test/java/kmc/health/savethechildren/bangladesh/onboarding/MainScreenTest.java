/*
 * Fills the local tables with child, follow-up and referral rows in known sync states, then checks
 * what the main screen shows and does. It checks the user details taken from preferences, the
 * per-table counts of synced, unsynced and total rows, the colour of an unsynced count, and the
 * screen each tile opens. The sync test presses the screen's sync buttons against server and
 * follows the batch limit across repeated syncs. The account test reads a stored user on the
 * account screen and checks both ways back to main. Throughout, Status 1 with a server id marks a
 * row as synced and Status 0 marks it as pending.
 */
package kmc.health.savethechildren.bangladesh.onboarding;

import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import base.library.droidTool.database.Repository;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoListActivity;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpListActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralListActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.AccountActivity;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, sync from its buttons, and the account screen. */
public class MainScreenTest extends AppTestBase {

    /**
     * Adds one child row whose status and serverId set its sync state directly, without running a
     * sync. The name is derived from the id.
     */
    private void child(String id, int status, long serverId) {
        ChildInfo c = new ChildInfo();
        c.ChildID = id;
        c.ChildName = "Baby " + id;
        c.Status = status;
        c.ServerRecordId = serverId;
        new Repository<>(app, c).add(c);
    }

    /**
     * type is the follow-up number, which the first, second and third follow-up counts group by.
     */
    private void followUp(int type, int status, long serverId) {
        FollowUp f = new FollowUp();
        f.FollowUpTypeId = type;
        f.Status = status;
        f.ServerRecordId = serverId;
        new Repository<>(app, f).add(f);
    }

    /**
     * A referral with only a name set, which the counts show as unsynced.
     */
    private void referral() {
        ChildReferral r = new ChildReferral();
        r.ChildName = "Referred baby";
        new Repository<>(app, r).add(r);
    }

    /**
     * Joins the text of each view with "/" so several counts compare in one assert, for example
     * "2/1 ...".
     */
    private static String text(MainActivity m, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : "/").append(((TextView) m.findViewById(id)).getText());
        return s.toString();
    }

    /**
     * Compares a view's current text colour with the resolved colour resource.
     */
    private void colour(MainActivity m, int id, int colourRes) {
        assertEquals(ContextCompat.getColor(app, colourRes), ((TextView) m.findViewById(id)).getCurrentTextColor());
    }

    @Test
    public void mainShowsUserAndCounts_tilesOpenListsAndAccount() {
        loggedInWithGeo();
        dt.pref.set("phoneNumber", "01710000001");
        dt.pref.set("userDesignation", "Community Health Worker");
        child("A", 1, 11); child("B", 1, 12); child("C", 0, 0);
        followUp(1, 1, 21); followUp(2, 1, 22); followUp(2, 0, 0); followUp(3, 0, 0);
        referral();
        MainActivity main = start(MainActivity.class, "");
        assertEquals("Ayesha Rahman/01710000001/Community Health Worker", text(main, R.id.userName, R.id.userNumber, R.id.userDesignation));
        String u = " " + main.getString(R.string.unsync_data), t = " " + main.getString(R.string.total_info);
        // Children A and B have Status 1 and C has Status 0, giving 2 synced, 1 unsynced and 3 in
        // total.
        assertEquals("2/1" + u + "/3" + t, text(main, R.id.childInfoSyncCount, R.id.childIno_unsynceddata_count, R.id.childIno_data_count));
        // Two follow-ups have Status 1 and two have Status 0, giving four in all.
        assertEquals("2/2" + u + "/4" + t, text(main, R.id.followupSyncCount, R.id.followup_unsynceddata_count, R.id.followup_data_count));
        // Per type there is one of type 1, two of type 2 and one of type 3, whatever their status.
        assertEquals("1/2/1", text(main, R.id.first_followup_count, R.id.second_followup_count, R.id.third_followup_count));
        // The single referral is unsynced.
        assertEquals("0/1" + u + "/1" + t, text(main, R.id.refarralSyncCount, R.id.refarral_unsynceddata_count, R.id.referral_data_count));
        // A non-zero unsynced count is red. Once nothing is pending it turns light gray, as the
        // sync test checks.
        colour(main, R.id.childIno_unsynceddata_count, R.color.md_red_A400);

        // tiles and opens pair up by index.
        int[] tiles = {R.id.childInfo_btn, R.id.followup_btn, R.id.backup_btn, R.id.profile_btn};
        Class<?>[] opens = {ChildInfoListActivity.class, FollowUpListActivity.class, ChildReferralListActivity.class, AccountActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(opens[i].getName(), nextStarted(main));
        }
    }

    /**
     * Clicks a sync button and waits until the progress dialog it shows has closed. The cast
     * requires the latest dialog to be that ProgressDialog.
     */
    private static void sync(MainActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) alert();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void syncUploadsNewestFiftyPending_storesServerIds_refreshesCounts_thenEndsCleanly() {
        loggedInWithGeo();
        // server already holds a row for E. Its id goes on the local E, so the upload reuses it.
        long editedId = server.store("ChildInfo", Collections.singletonMap("ChildID", (Object) "E"));
        // N1 to N50 are added oldest first, then E is added as pending and S as synced: 51 pending
        // rows among 52 in all.
        for (int i = 1; i <= 50; i++) child("N" + i, 0, 0);
        child("E", 0, editedId);   // edited after an upload: goes up again, same server row
        child("S", 1, 500);        // already uploaded
        followUp(1, 0, 0);
        referral();
        MainActivity main = start(MainActivity.class, "");
        String u = " " + main.getString(R.string.unsync_data);
        assertEquals("51" + u, text(main, R.id.childIno_unsynceddata_count));

        // The first sync sends 50 of the 51 pending rows, newest first. E, the last pending row
        // added, is sent first, and N1, the oldest, is left behind.
        sync(main, R.id.childInfoSync);
        // Synced is now 51, S plus the 50 just sent, and 1 row is still pending.
        assertEquals("51/1" + u, text(main, R.id.childInfoSyncCount, R.id.childIno_unsynceddata_count));
        List<Map<String, Object>> up = server.rows("ChildInfo");
        // The server held E's row beforehand, so 49 new rows plus the update to E's row make 50.
        assertEquals(50, up.size());
        assertEquals("Baby E", up.get(0).get("ChildName"));
        ChildInfo[] rows = new Repository<>(app, new ChildInfo()).getAll("ORDER BY RecordId", ChildInfo[].class);
        assertEquals("N1", rows[0].ChildID);
        assertEquals("the oldest waits for the next sync", 0, rows[0].Status);
        HashSet<Long> ids = new HashSet<>();
        // Indexes 1 to 51 hold N2 to N50, E and S, which is 51 rows, and each synced row must
        // carry a distinct server id.
        for (int i = 1; i < rows.length; i++) if (rows[i].Status == 1 && rows[i].ServerRecordId > 0) ids.add(rows[i].ServerRecordId);
        assertEquals("uploaded, each with its own server id", 51, ids.size());
        // In RecordId order N1 to N50 take indexes 0 to 49, so index 50 is E, which keeps its
        // earlier server id.
        assertEquals(editedId, rows[50].ServerRecordId);

        // The second sync sends N1 alone, which leaves nothing pending and brings the server to 51
        // rows.
        sync(main, R.id.childInfoSync);
        assertEquals("0" + u, text(main, R.id.childIno_unsynceddata_count));
        colour(main, R.id.childIno_unsynceddata_count, R.color.mdtp_light_gray);
        assertEquals(51, server.rows("ChildInfo").size());

        // A third sync with nothing pending sends nothing and says so in a toast.
        sync(main, R.id.childInfoSync);
        assertTrue(toast(), toast().contains("nothing to sync"));
        assertEquals(51, server.rows("ChildInfo").size());

        sync(main, R.id.followUpSync);
        sync(main, R.id.referralSync);
        assertEquals(1, server.rows("FollowUp").size());
        assertEquals("Referred baby", server.rows("ChildReferral").get(0).get("ChildName"));
        // One follow-up and one referral are now synced, so each synced count is 1.
        assertEquals("1/1", text(main, R.id.followupSyncCount, R.id.refarralSyncCount));
    }

    @Test
    public void accountShowsStoredUser_upAndBackGoToMain() {
        UserInfo u = new UserInfo();
        u.UserID = "101"; u.FullName = "Ayesha Rahman"; u.PhoneNumber = "01710000001";
        u.Designation = "Health Worker"; u.GeoType = "4"; u.UserType = "1";
        // The account screen shows each stored field in the view with the same id, and the loop
        // joins them with '|'.
        new Repository<>(app, u).add(u);
        AccountActivity account = start(AccountActivity.class, "");
        int[] ids = {R.id.UserID, R.id.FullName, R.id.PhoneNumber, R.id.Designation, R.id.GeoType, R.id.UserType};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(((TextView) account.findViewById(id)).getText()).append('|');
        assertEquals("101|Ayesha Rahman|01710000001|Health Worker|4|1|", shown.toString());

        // The up button starts main and finishes the account screen. Back, on a fresh screen, also
        // starts main.
        shadowOf(account).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), nextStarted(account));
        assertTrue(account.isFinishing());
        account = start(AccountActivity.class, "");
        account.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(account));
    }
}
