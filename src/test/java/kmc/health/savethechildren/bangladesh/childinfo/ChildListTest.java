/*
 * Checks ChildInfoListActivity against rows stored directly through Repository or, for downloads,
 * put in with server.store. The helpers read the list by binding every adapter position into a
 * fresh holder, type into the search box, fill the filter sheet, and fake a downward scroll by
 * calling the RecyclerView's scroll listeners. The acting helpers end with idle(), so the
 * activity's queued work runs before the assertions. The tests cover search and filter, paging in
 * steps of 20, swipe, row tap, add, the geo picker, back navigation and the download guard.
 */
package kmc.health.savethechildren.bangladesh.childinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.Village;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoActivity;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoListActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The child list (search, filter, paging, geo, swipe-delete, download, navigation). */
public class ChildListTest extends AppTestBase {

    private Repository<ChildInfo> repo() {
        return new Repository<>(app, new ChildInfo());
    }

    /**
     * A ServerRecordId above 0 marks a synced row (Status 1) and 0 an unsynced one. DOB copies
     * RegDate, and every row sits in village 01 of the 26/72/17 union.
     */
    private ChildInfo child(String id, String name, String regDate, long serverId) {
        ChildInfo c = new ChildInfo();
        c.ChildID = id; c.ChildName = name; c.RegDate = regDate; c.DOB = regDate; c.Gender = "1";
        c.DistrictCode = "26"; c.UpazilaCode = "72"; c.UnionCode = "17"; c.VillageCode = "01";
        c.ServerRecordId = serverId; c.Status = serverId > 0 ? 1 : 0;
        repo().add(c);
        return c;
    }

    private static RecyclerView list(ChildInfoListActivity a) {
        return (RecyclerView) a.findViewById(R.id.mRecylerView);
    }

    /** The ChildName of each row the list would show, top to bottom. */
    private static List<String> shown(ChildInfoListActivity a) {
        RecyclerView rv = list(a);
        RecyclerView.Adapter ad = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Holders are created and bound directly with view type 0, one per position. Every
            // item is therefore read, whether or not the RecyclerView has been laid out or would
            // fit it on screen.
            RecyclerView.ViewHolder vh = ad.createViewHolder(rv, 0);
            ad.bindViewHolder(vh, i);
            out.add(((TextView) vh.itemView.findViewById(R.id.ChildName)).getText().toString());
        }
        return out;
    }

    private static void type(ChildInfoListActivity a, String text) {
        ((EditText) a.findViewById(R.id.SearchBenId)).setText(text);
        // The live search reacts to the text change, and idle() lets it finish before the list is
        // read.
        idle();
    }

    private static void filter(ChildInfoListActivity a, String name, String from, String to) {
        a.findViewById(R.id.filterButton).performClick();
        idle();
        // The latest dialog is taken to be the sheet that filterButton just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.BenNameSearch)).setText(name);
        ((EditText) sheet.findViewById(R.id.SearchDateFrom)).setText(from);
        ((EditText) sheet.findViewById(R.id.SearchDateTo)).setText(to);
        sheet.findViewById(R.id.searchButton).performClick();
        idle();
    }

    /** Scrolls the list down as a finger would, reaching each scroll listener. */
    private static void scrollDown(RecyclerView rv) throws Exception {
        // mScrollListeners is a private RecyclerView field, read by reflection because no public
        // getter returns the registered listeners.
        Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        // Math.max keeps the target at 0 for an empty adapter instead of -1.
        rv.scrollToPosition(Math.max(0, rv.getAdapter().getItemCount() - 1));
        layout(rv);
        List<RecyclerView.OnScrollListener> ls = (List<RecyclerView.OnScrollListener>) f.get(rv);
        // Each listener gets onScrolled with dy 40, a downward move. Iterating over a copy means a
        // listener that adds or removes listeners cannot break the loop.
        for (RecyclerView.OnScrollListener l : new ArrayList<>(ls)) l.onScrolled(rv, 0, 40);
        idle();
    }

    private static void layout(RecyclerView rv) {
        // A fixed 480 by 800 exact layout gives the RecyclerView real children, which
        // findViewHolderForAdapterPosition needs for the row tap.
        int w = android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY);
        int h = android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY);
        rv.measure(w, h);
        rv.layout(0, 0, 480, 800);
    }

    @Test
    public void listSearchFilterAndRefresh() {
        loggedInWithGeo();
        child("C1", "Rupa", "2024-01-05", 0);
        child("C10", "Mitu", "2024-02-10", 0);
        child("C2", "D'Costa Rani", "2024-03-15", 0);
        child("C3", "Rahima", "2024-04-20", 0);
        ChildInfoListActivity a = start(ChildInfoListActivity.class, "");
        // Rows sort by RegDate, newest first: C3, C2, C10, C1.
        assertEquals("newest first", Arrays.asList("Rahima", "D'Costa Rani", "Mitu", "Rupa"), shown(a));

        type(a, "C1");                                         // live search: ID or name, partial
        // The text C1 is part of both C1 and C10, so both stay, still newest first.
        assertEquals(Arrays.asList("Mitu", "Rupa"), shown(a));
        a.findViewById(R.id.searchButton).performClick();       // search button: exact ID
        idle();
        assertEquals(Arrays.asList("Rupa"), shown(a));
        type(a, "D'Co");                                       // a quote in the text
        assertEquals(Arrays.asList("D'Costa Rani"), shown(a));

        a.findViewById(R.id.refreshButton).performClick();
        idle();
        assertEquals("", ((EditText) a.findViewById(R.id.SearchBenId)).getText().toString());
        assertEquals(4, shown(a).size());
        a.findViewById(R.id.searchButton).performClick();       // empty box
        idle();
        assertEquals(a.getString(R.string.ben_id_search), toast());
        assertEquals(4, shown(a).size());

        filter(a, "R", "01-02-2024", "20-04-2024");             // name + registration date range
        // The range 01-02-2024 to 20-04-2024 holds C10, C2 and C3, its end day included; the name
        // part R then drops C10.
        assertEquals(Arrays.asList("Rahima", "D'Costa Rani"), shown(a));
        filter(a, "", "01-02-2024", "31-03-2024");              // range alone
        assertEquals(Arrays.asList("D'Costa Rani", "Mitu"), shown(a));
        filter(a, "Ru", "20-04-2024", "01-01-2024");            // reversed range: message, name still applied
        assertEquals(a.getString(R.string.time_invalid), toast());
        // The reversed range is dropped after its message, and the name part Ru alone leaves C1.
        assertEquals(Arrays.asList("Rupa"), shown(a));
        filter(a, "nobody", "", "");
        assertEquals(0, shown(a).size());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.mNoDataMessage).getVisibility());
    }

    @Test
    public void pagingLoadsMoreKeepingTheSearchAndEmptyListIsSafe() throws Exception {
        loggedInWithGeo();
        ChildInfoListActivity empty = start(ChildInfoListActivity.class, "");
        scrollDown(list(empty));                               // no onScroll on an empty list (would crash)
        assertEquals(0, shown(empty).size());

        // Thirty rows, K1 to K30, all registered the same day. Every sixth (6, 12, 18, 24, 30) is
        // named Other, which leaves 25 Baby rows.
        for (int i = 1; i <= 30; i++) child("K" + i, (i % 6 == 0 ? "Other " : "Baby ") + i, "2024-01-01", 0);
        ChildInfoListActivity a = start(ChildInfoListActivity.class, "");
        // The first page holds 20 rows; with equal dates, the last inserted row, Other 30, comes
        // first.
        assertEquals(20, shown(a).size());
        assertEquals("Other 30", shown(a).get(0));
        scrollDown(list(a));
        // One scroll loads the remaining 10, ending on the first inserted row.
        assertEquals(30, shown(a).size());
        assertEquals("Baby 1", shown(a).get(29));

        type(a, "Baby");                                       // 25 match: one page, then the rest
        assertEquals(20, shown(a).size());
        scrollDown(list(a));
        List<String> rows = shown(a);
        assertEquals(25, rows.size());
        // The second page keeps the Baby search: all 25 rows match and no Other row is added.
        for (String r : rows) assertTrue(r, r.startsWith("Baby"));
        assertEquals("Baby 1", rows.get(24));
    }

    @Test
    public void rowTapSwipeAddGeoAndBack() throws Exception {
        loggedInWithGeo();
        Village v2 = new Village(); v2.DistrictCode = "26"; v2.UpazilaCode = "72"; v2.UnionCode = "17"; v2.VillageCode = "02"; v2.VillageName = "Zirabo";
        new Repository<>(app, v2).add(v2);
        // Newest first puts the unsynced C2 at position 0 and the synced C1 after it.
        child("C1", "Synced", "2024-01-05", 9);
        child("C2", "Local", "2024-01-06", 0);
        ChildInfoListActivity a = start(ChildInfoListActivity.class, "");
        RecyclerView rv = list(a);
        swipe(rv, 0);                                          // not synced: deleted
        assertEquals(Arrays.asList("Synced"), shown(a));
        assertEquals(1, repo().getAllDataCount());
        swipe(rv, 0);                                          // synced: stays
        assertEquals(Arrays.asList("Synced"), shown(a));
        assertEquals(1, repo().getAllDataCount());

        layout(rv);
        // After layout, tapping the first holder opens the form with that row's RecordId as the
        // string extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChildInfo kept = repo().getAll("", ChildInfo[].class)[0];
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ChildInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(kept.RecordId), open.getStringExtra("extra"));

        a = start(ChildInfoListActivity.class, "");
        // addNewRecord is called directly with a view, and its intent carries an empty extra,
        // which is the form's new-record case.
        a.addNewRecord(a.findViewById(R.id.mRecylerView).getRootView());
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(ChildInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("", add.getStringExtra("extra"));

        a = start(ChildInfoListActivity.class, "");
        a.findViewById(R.id.geoButton).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<Spinner> spinners = spinnersIn(picker.getWindow().getDecorView());
        assertEquals(4, spinners.size());
        spinners.get(3).setSelection(2);                       // "—", Baipail, Zirabo
        idle();
        ((android.support.v7.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("02", dt.pref.getString("VillageCode"));
        assertEquals("26", dt.pref.getString("DistrictCode"));

        a.onBackPressed();
        // Back starts MainActivity and finishes the list.
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
    }

    private static Map<String, Object> serverRow(String id, String name, String village) {
        // LinkedHashMap keeps the keys in insertion order. DOB and Gender are fixed, the UUID
        // follows the ID, and only the village varies.
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ChildID", id); r.put("ChildName", name); r.put("DOB", "2024-02-01"); r.put("Gender", "2");
        r.put("UUID", "uuid-" + id);
        r.put("DistrictCode", "26"); r.put("UpazilaCode", "72"); r.put("UnionCode", "17"); r.put("VillageCode", village);
        return r;
    }

    @Test
    public void downloadReplacesRowsOfTheChosenGeoAndIsRefusedWhileUnsynced() {
        loggedInWithGeo();
        // Twelve server rows in village 01 and one in village 02; only the twelve belong to the
        // chosen geo.
        for (int i = 1; i <= 12; i++) server.store("ChildInfo", serverRow("S" + i, "Server " + i, "01"));
        server.store("ChildInfo", serverRow("X1", "Elsewhere", "02"));
        child("L1", "Local unsynced", "2024-01-01", 0);
        ChildInfoListActivity a = start(ChildInfoListActivity.class, "");

        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        idle();
        // With an unsynced local row the download is refused: the toast counts that row and the
        // table is untouched.
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("1 unsynced"));
        assertEquals(1, repo().getAllDataCount());

        repo().removeAll();
        // A synced row alone does not block the download; it is replaced, not kept, since exactly
        // 12 rows remain afterwards.
        child("L2", "Old synced", "2024-01-01", 3);
        a = start(ChildInfoListActivity.class, "");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        // list is a final copy of a, because the lambda may only capture effectively final locals
        // and a is reassigned above.
        final ChildInfoListActivity list = a;
        waitFor(() -> shown(list).size() == 12);                // two pages of 10, list reloaded
        ChildInfo[] rows = repo().getAll(" ORDER BY ChildID", ChildInfo[].class);
        assertEquals(12, rows.length);
        for (ChildInfo r : rows) {
            // Every stored row is in village 01, so the X1 row from village 02 is never written.
            assertEquals("01", r.VillageCode);
            assertEquals(1, r.Status);
            assertTrue(r.ServerRecordId > 0);
        }
        // Downloaded rows come in as synced, so none count as unsynced.
        assertEquals(0, repo().getNotSyncDataCount());
    }
}
