/*
 * Checks what the follow-up list screen shows and does: ordering, paging, search, the filter
 * sheet, swipe-to-delete and download. Each test seeds ChildInfo and FollowUp rows through
 * Repository, and sometimes rows on the test server. It then starts FollowUpListActivity and
 * drives its views, menu and dialog. Results are read back through shown(), which binds each
 * adapter position into a fresh row view, and through localRows(), the stored FollowUp count. GEO
 * is the area whose rows the search box keeps to. OTHER rows show up only through paging, refresh,
 * the filter sheet's name search or nowhere (download).
 */
package kmc.health.savethechildren.bangladesh.followup;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.library.droidTool.database.Repository;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpActivity;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpListActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow-up list. */
public class FollowUpListTest extends AppTestBase {

    /**
     * Each array holds district, upazila, union and village codes, in that order, as child() and
     * visit() copy them.
     */
    static final String[] GEO = {"26", "72", "17", "01"}, OTHER = {"30", "11", "02", "05"};

    /**
     * Stores one child so that visits with this ChildID can show ChildName beside the id in each
     * list row.
     */
    void child(String id, String name, String[] geo) {
        ChildInfo c = new ChildInfo();
        c.ChildID = id; c.ChildName = name;
        c.DistrictCode = geo[0]; c.UpazilaCode = geo[1]; c.UnionCode = geo[2]; c.VillageCode = geo[3];
        new Repository<>(app, c).add(c);
    }

    long visit(String childId, String date, long serverId, String[] geo) {
        FollowUp f = new FollowUp();
        // A positive server id also sets Status 1, which marks the row as synced. The swipe and
        // download tests rely on that pairing.
        f.ChildID = childId; f.VisitDate = date; f.ServerRecordId = serverId; f.Status = serverId > 0 ? 1 : 0;
        f.DistrictCode = geo[0]; f.UpazilaCode = geo[1]; f.UnionCode = geo[2]; f.VillageCode = geo[3];
        // The returned local RecordId is what a row tap passes to the form as its "extra".
        return new Repository<>(app, f).add(f);
    }

    /** ChildID and ChildName of every row the list shows, as bound into its row layout. */
    static List<String> shown(FollowUpListActivity a) {
        RecyclerView rv = a.findViewById(R.id.mRecylerView);
        List<String> out = new ArrayList<>();
        // A hidden list reads as empty, so a filter with no hits compares equal to List.of().
        if (rv.getVisibility() != View.VISIBLE) return out;
        RecyclerView.Adapter ad = rv.getAdapter();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Creating and binding a new holder per position counts rows that are not laid out on
            // screen yet. View type 0 is passed for every row.
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, 0);
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.ChildID)).getText() + " "
                    + ((TextView) h.itemView.findViewById(R.id.ChildName)).getText());
        }
        return out;
    }

    int localRows() {
        // Counts every stored FollowUp row, whatever its area or status.
        return new Repository<>(app, new FollowUp()).getAllDataCount();
    }

    @Test
    public void listsNewestFirstWithNamesPagesOpensFormsOverItAndBackGoesToMain() {
        loggedInWithGeo();
        child("12", "Rina", GEO);
        child("123", "Mitu", GEO);
        // Twenty-one visits are stored. The OTHER one has the oldest date and the one for child
        // 123 the newest, so the first page of 20 runs from Mitu down to Rina.
        visit("12", "2024-01-01", 0, OTHER);
        for (int i = 0; i < 19; i++) visit("12", "2024-02-01", 0, GEO);
        long newest = visit("123", "2024-05-10", 0, GEO);
        FollowUpListActivity a = start(FollowUpListActivity.class, "");

        List<String> rows = shown(a);
        assertEquals(20, rows.size());
        assertEquals("123 Mitu", rows.get(0));
        assertEquals("12 Rina", rows.get(19));

        RecyclerView rv = a.findViewById(R.id.mRecylerView);
        // Scrolling far past the end loads the next page. All 21 rows then show, including the
        // OTHER-area visit.
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(21, shown(a).size());

        rv.scrollToPosition(0);
        idle();
        // Tapping the top row opens the form with that row's RecordId as a string extra, and the
        // list stays open underneath.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowUpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(newest), opened.getStringExtra("extra"));
        assertFalse(a.isFinishing());

        // The add button is found among the RecyclerView's siblings. It opens the same form with
        // an empty extra, meaning a new visit.
        ViewGroup frame = (ViewGroup) rv.getParent();
        for (int i = 0; i < frame.getChildCount(); i++)
            if (frame.getChildAt(i) instanceof FloatingActionButton) frame.getChildAt(i).performClick();
        opened = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowUpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("", opened.getStringExtra("extra"));
        assertFalse(a.isFinishing());

        // Back leaves for MainActivity and finishes the list.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchesStayInTheChosenGeoAndTheFilterSheetTakesAVisitDateRange() {
        loggedInWithGeo();
        child("12", "Rina", GEO);
        child("123", "Mitu", GEO);
        // Child 77 shares the name Rina but lives in OTHER. The search box must not find it, while
        // the filter sheet's name search does.
        child("77", "Rina", OTHER);
        visit("77", "2024-02-01", 0, OTHER);
        for (int i = 0; i < 3; i++) visit("12", "2024-02-01", 0, GEO);
        visit("123", "2024-05-10", 0, GEO);
        FollowUpListActivity a = start(FollowUpListActivity.class, "");
        EditText box = a.findViewById(R.id.SearchBenId);

        // Typing filters at once. "Rina" keeps only the three GEO visits of child 12.
        box.setText("Rina");
        idle();
        assertEquals(List.of("12 Rina", "12 Rina", "12 Rina"), shown(a));
        // Typing "12" matches child 123 as well (4 rows), but the search button keeps only exact
        // id 12 (3 rows).
        box.setText("12");
        idle();
        assertEquals(4, shown(a).size());
        a.findViewById(R.id.searchButton).performClick();
        assertEquals(List.of("12 Rina", "12 Rina", "12 Rina"), shown(a));

        // Refresh clears the box and shows all 5 rows, OTHER included. Searching with an empty box
        // then only toasts ben_id_search.
        a.findViewById(R.id.refreshButton).performClick();
        assertEquals("", box.getText().toString());
        assertEquals(5, shown(a).size());
        a.findViewById(R.id.searchButton).performClick();
        assertEquals(a.getString(R.string.ben_id_search), toast());

        // Dates are typed as dd-MM-yyyy and both ends are inclusive: 10-05-2024 to 10-05-2024
        // still finds the 2024-05-10 visit.
        assertEquals(List.of("123 Mitu"), filter(a, "", "01-05-2024", "31-05-2024"));
        assertEquals(List.of("123 Mitu"), filter(a, "", "10-05-2024", "10-05-2024"));
        // With no hits the list hides and the no-data message shows instead.
        assertEquals(List.of(), filter(a, "", "01-06-2024", "30-06-2024"));
        assertFalse(a.findViewById(R.id.mRecylerView).isShown());
        assertTrue(a.findViewById(R.id.mNoDataMessage).isShown());
        // A range whose start is after its end toasts time_invalid. The result then matches by
        // name alone, so "Rin" returns every Rina visit, including child 77 in OTHER.
        List<String> named = filter(a, "Rin", "31-05-2024", "01-05-2024");
        assertEquals(a.getString(R.string.time_invalid), toast());
        assertEquals(List.of("12 Rina", "12 Rina", "12 Rina", "77 Rina"), named);
    }

    List<String> filter(FollowUpListActivity a, String name, String from, String to) {
        a.findViewById(R.id.filterButton).performClick();
        idle();
        // The sheet reuses the searchButton id of the activity, so every lookup goes through the
        // dialog's root view and not the activity.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.BenNameSearch).getRootView();
        ((EditText) sheet.findViewById(R.id.BenNameSearch)).setText(name);
        ((EditText) sheet.findViewById(R.id.SearchDateFrom)).setText(from);
        ((EditText) sheet.findViewById(R.id.SearchDateTo)).setText(to);
        sheet.findViewById(R.id.searchButton).performClick();
        idle();
        return shown(a);
    }

    @Test
    public void swipeDeletesOnlyRowsNotYetOnTheServer() {
        loggedInWithGeo();
        child("12", "Rina", GEO);
        // A row with server id 40 is synced, and the 2024-03-01 row is not. Newest first puts the
        // unsynced row at position 0 and the synced one at 1.
        visit("12", "2024-02-01", 40, GEO);
        visit("12", "2024-03-01", 0, GEO);
        FollowUpListActivity a = start(FollowUpListActivity.class, "");
        RecyclerView rv = a.findViewById(R.id.mRecylerView);

        // Swiping the synced row leaves both the table and the list unchanged. Swiping the
        // local-only row deletes it, and the row left is the one with server id 40.
        dragAway(rv, 1);
        assertEquals(2, localRows());
        assertEquals(2, shown(a).size());
        dragAway(rv, 0);
        assertEquals(1, localRows());
        assertEquals(1, shown(a).size());
        assertEquals(40, new Repository<>(app, new FollowUp()).getAll("", FollowUp[].class)[0].ServerRecordId);
    }

    /** A finger drag across the row from right to left, then the row's animation runs out. */
    static void dragAway(RecyclerView rv, int pos) {
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        // The drag runs along the row's vertical middle, from 2 px inside the right edge to 2 px
        // from the left.
        float y = row.getTop() + row.getHeight() / 2f, w = rv.getWidth();
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 2, y, 0));
        // Ten moves, 30 ms apart, each step a tenth of w-4. For w=1000 that is 898.4, 798.8 … down
        // to 2 at i=10.
        for (int i = 1; i <= 10; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, w - 2 - i * (w - 4) / 10f, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, 2, y, 0));
        // Running two seconds of main-looper time lets the swipe animation and its delete callback
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void downloadIsRefusedWhileRowsWaitThenBringsTheGeoRows() {
        loggedInWithGeo();
        child("12", "Rina", GEO);
        // One unsynced local visit blocks the first download. The server holds 11 GEO rows and 1
        // OTHER row.
        long waiting = visit("12", "2024-02-01", 0, GEO);
        for (int i = 0; i < 11; i++) server.store("FollowUp", row("12", GEO));
        server.store("FollowUp", row("12", OTHER));
        FollowUpListActivity a = start(FollowUpListActivity.class, "");

        // The refusal toast mentions unsynced rows, and nothing is fetched.
        shadowOf(a).clickMenuItem(R.id.action_download);
        assertTrue(toast().contains("unsynced"));
        assertEquals(1, localRows());

        Repository<FollowUp> repo = new Repository<>(app, new FollowUp());
        FollowUp synced = repo.getAll("", FollowUp[].class)[0];
        synced.Status = 1;
        // Updating by RecordId with Status 1 clears the block. ServerRecordId stays 0 on this row.
        repo.update(synced, "RecordId = ?", new String[]{"" + waiting});
        shadowOf(a).clickMenuItem(R.id.action_download);
        // The download is asynchronous, so the test waits for the list. Exactly 11 rows remain
        // afterwards, all from district 26 with a server id. The old local row is gone and the
        // OTHER row never arrived.
        waitFor(() -> shown(a).size() == 11);
        assertEquals(11, localRows());
        assertEquals("12 Rina", shown(a).get(0));
        for (FollowUp f : new Repository<>(app, new FollowUp()).getAll("", FollowUp[].class)) {
            assertEquals("26", f.DistrictCode);
            assertTrue(f.ServerRecordId > 0);
        }
    }

    /**
     * Builds a server-side FollowUp row whose keys match the model's field names. Every row gets
     * the same visit date.
     */
    static Map<String, Object> row(String childId, String[] geo) {
        Map<String, Object> r = new HashMap<>();
        r.put("ChildID", childId);
        r.put("VisitDate", "2024-04-04");
        r.put("DistrictCode", geo[0]); r.put("UpazilaCode", geo[1]); r.put("UnionCode", geo[2]); r.put("VillageCode", geo[3]);
        return r;
    }
}
