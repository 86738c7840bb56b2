/*
 * Exercises the child referral list screen against rows written straight into the ChildReferral
 * table by the row helper. The tests cover newest-first ordering with paging on scroll, the live
 * search box, the search and refresh buttons, and the date filter sheet. They also cover opening
 * the form by tap or by the floating button, swipe delete, the geo picker and Back. The download
 * menu is expected to be refused while any row is unsynced. Otherwise it replaces local rows with
 * the server's rows for the logged-in district.
 */
package kmc.health.savethechildren.bangladesh.referral;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import base.library.droidTool.database.Repository;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralActivity;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralListActivity;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The referral list. */
public class ReferralListTest extends AppTestBase {

    private long row(String child, String mother, String date, long serverId) {
        ChildReferral r = new ChildReferral();
        r.ChildName = child; r.MotherName = mother; r.ReferralDate = date; r.DOB = "2024-01-01"; r.BenTypeId = "1";
        r.DistrictCode = "26"; r.UpazilaCode = "72"; r.UnionCode = "17"; r.VillageCode = "01";
        // A row counts as synced (Status 1) exactly when serverId is positive. The swipe and
        // download tests depend on this.
        r.ServerRecordId = serverId; r.Status = serverId > 0 ? 1 : 0;
        return new Repository<>(app, r).add(r);
    }

    private static RecyclerView list(ChildReferralListActivity a) {
        return a.findViewById(R.id.mRecylerView);
    }

    private static String childAt(RecyclerView rv, int pos) {
        // Scrolling binds the holder for pos first. Otherwise findViewHolderForAdapterPosition
        // gives null for an off-screen row.
        rv.scrollToPosition(pos);
        idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ChildName)).getText().toString();
    }

    private int stored() {
        return new Repository<>(app, new ChildReferral()).getAllDataCount();
    }

    @Test
    public void newestFirstPagedOnScrollWithNotApplicableNames() {
        loggedInWithGeo();
        // There are 24 rows on one date and a blank row on a later date. The later date sorts
        // first, so position 0 is the blank row, and only 20 of the 25 rows load at first.
        for (int i = 1; i <= 24; i++) row("Child " + i, "Mother " + i, "2024-05-01", 0);
        // A single-space child name and an empty mother name must both show not_applicable, so
        // whitespace-only counts as blank.
        row(" ", "", "2024-05-02", 0);
        ChildReferralListActivity a = start(ChildReferralListActivity.class, "");
        RecyclerView rv = list(a);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.not_applicable), childAt(rv, 0));
        assertEquals(a.getString(R.string.not_applicable),
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.MotherName)).getText().toString());
        // Among rows with the same date, the last inserted comes first: Child 24 sits at position
        // 1 and Child 1 ends up last.
        assertEquals("Child 24", childAt(rv, 1));
        // Scrolls at most ten times, stopping once the next page has brought the count to 25.
        for (int i = 0; i < 10 && rv.getAdapter().getItemCount() < 25; i++) {
            rv.scrollBy(0, 5000);
            idle();
        }
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals("Child 1", childAt(rv, 24));
    }

    @Test
    public void liveSearchSearchButtonAndFilterSheet() {
        loggedInWithGeo();
        row("Rahim", "Karima", "2024-01-10", 0);
        row("Karim", "Salma", "2024-02-15", 0);
        row("Rupa", "Rahima", "2024-03-20", 0);
        ChildReferralListActivity a = start(ChildReferralListActivity.class, "");
        RecyclerView rv = list(a);
        EditText box = a.findViewById(R.id.SearchBenName);
        // Live search also matches mother names: "Salm" finds only the row whose mother is Salma,
        // whose child is Karim.
        box.setText("Salm");
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Karim", childAt(rv, 0));

        box.setText("");
        // Search with an empty box only shows the ben_id_search toast. Refresh then restores all
        // three rows.
        a.findViewById(R.id.searchButton).performClick();
        assertEquals(a.getString(R.string.ben_id_search), toast());
        a.findViewById(R.id.refreshButton).performClick();
        idle();
        assertEquals(3, rv.getAdapter().getItemCount());

        // The sheet filters by referral date, entered as dd-MM-yyyy. Rows from the second and
        // third month match, newest first, and the sheet must close afterwards.
        Dialog sheet = filter(a, "", "01-02-2024", "31-03-2024");
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Rupa", childAt(rv, 0));
        assertTrue(!sheet.isShowing());

        // With From after To, the time_invalid toast appears, yet the name "Ra" is still applied
        // and only Rahim remains.
        filter(a, "Ra", "31-03-2024", "01-02-2024");
        assertEquals(a.getString(R.string.time_invalid), toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Rahim", childAt(rv, 0));
    }

    private static Dialog filter(ChildReferralListActivity a, String name, String from, String to) {
        a.findViewById(R.id.filterButton).performClick();
        idle();
        // The sheet is a dialog, not part of the activity's views, so it is taken as Robolectric's
        // latest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.BenNameSearch)).setText(name);
        ((EditText) d.findViewById(R.id.SearchDateFrom)).setText(from);
        ((EditText) d.findViewById(R.id.SearchDateTo)).setText(to);
        d.findViewById(R.id.searchButton).performClick();
        idle();
        return d;
    }

    @Test
    public void tapOpensFormSwipeDeletesOnlyUnsyncedGeoPlusAndBack() throws Exception {
        loggedInWithGeo();
        long unsynced = row("Unsynced", "M1", "2024-01-10", 0);
        row("Synced", "M2", "2024-01-11", 7);
        ChildReferralListActivity a = start(ChildReferralListActivity.class, "");
        RecyclerView rv = list(a);

        // The unsynced row is at position 1 because its date is older. Tapping it opens the form
        // with the row id as the "extra" string.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ChildReferralActivity.class.getName(), shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes the intent, so the floating button check below sees only
        // its own.
        assertEquals(String.valueOf(unsynced), shadowOf(a).getNextStartedActivity().getStringExtra("extra"));

        // Swiping the synced row at position 0 deletes nothing. Swiping the unsynced row removes
        // it from both the table and the list.
        swipe(rv, 0);
        assertEquals(2, stored());
        assertEquals(2, rv.getAdapter().getItemCount());
        swipe(rv, 1);
        assertEquals(1, stored());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Synced", childAt(rv, 0));

        a.findViewById(R.id.geoButton).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The fourth spinner in the geo dialog is set to position 0. After confirming, VillageCode
        // is expected to be empty while UnionCode keeps "17".
        spinnersIn(picker.getWindow().getDecorView()).get(3).setSelection(0);
        ((android.support.v7.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", dt.pref.getString("VillageCode"));
        assertEquals("17", dt.pref.getString("UnionCode"));

        // The first FloatingActionButton in the window opens a blank form, with an empty extra.
        find(a.getWindow().getDecorView(), FloatingActionButton.class, 0).performClick();
        assertEquals(ChildReferralActivity.class.getName(), shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("", shadowOf(a).getNextStartedActivity().getStringExtra("extra"));
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(a));
    }

    /** The n-th view of the class in the tree. */
    private static View find(View root, Class<?> cls, int n) {
        // A breadth-first walk from root that collects matches in visit order, so n counts matches
        // level by level. found.get throws if there are fewer than n+1 matches.
        ArrayList<View> found = new ArrayList<>();
        ArrayList<View> todo = new ArrayList<>(Collections.singletonList(root));
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (cls.isInstance(v)) found.add(v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return found.get(n);
    }

    @Test
    public void downloadRefusedWhileUnsyncedElseReplacesRowsOfTheGeo() {
        loggedInWithGeo();
        long local = row("Local", "M0", "2024-01-10", 0);
        // Two server rows, only one of them in district 26. The download is expected to keep just
        // that one.
        server.store("ChildReferral", serverRow("Fetched", "26"));
        server.store("ChildReferral", serverRow("Elsewhere", "27"));
        ChildReferralListActivity a = start(ChildReferralListActivity.class, "");
        shadowOf(a).clickMenuItem(R.id.action_download);
        idle();
        // One local unsynced row makes the download refuse. The toast must mention the count, and
        // the table is left as it was.
        assertTrue(toast(), toast().contains("1 unsynced"));
        assertEquals(1, stored());

        ChildReferral synced = new ChildReferral();
        Repository<ChildReferral> repo = new Repository<>(app, synced);
        ChildReferral r = repo.get("RecordId = " + local, "", ChildReferral[].class)[0];
        // Marking the local row synced lets the next download go ahead. The result is polled with
        // waitFor until only the fetched district-26 row is listed and stored.
        r.Status = 1; r.ServerRecordId = 1;
        repo.update(r, "RecordId = ?", new String[]{String.valueOf(local)});
        shadowOf(a).clickMenuItem(R.id.action_download);
        RecyclerView rv = list(a);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "Fetched".equals(childAt(rv, 0)));
        assertEquals(1, stored());
    }

    private static Map<String, Object> serverRow(String child, String district) {
        Map<String, Object> m = new HashMap<>();
        m.put("ChildName", child); m.put("MotherName", "Mother"); m.put("ReferralDate", "2024-04-01"); m.put("DOB", "2024-03-01");
        m.put("BenTypeId", "1"); m.put("DistrictCode", district); m.put("UpazilaCode", "72"); m.put("UnionCode", "17"); m.put("VillageCode", "01");
        return m;
    }
}
