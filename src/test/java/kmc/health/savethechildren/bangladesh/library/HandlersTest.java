/*
 * Checks the storage and transport helpers directly against the app database, the test server and
 * shared preferences. It confirms the tables made on first open and how FetchPostHandler turns
 * each download tag's payload into stored rows or refuses it. It also covers which tables
 * SyncDataHandler.syncRecord uploads and what it writes back, and how values set through one
 * DroidTool's pref are read by another.
 */
package kmc.health.savethechildren.bangladesh.library;

import android.database.Cursor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.DbHelper;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.Village;
import base.library.droidTool.model.crash.CrashInfo;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.handlers.FetchPostHandler;
import kmc.health.savethechildren.bangladesh.handlers.SyncDataHandler;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DatabaseHandler, FetchPostHandler, SyncDataHandler and Pref as their callers use them. */
public class HandlersTest extends AppTestBase {

    /**
     * Pairs alternate arguments as key, value. An odd count throws ArrayIndexOutOfBoundsException,
     * and a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void firstOpenCreatesTheTwelveTables() {
        TreeSet<String> names = new TreeSet<>();
        // android_metadata and sqlite_sequence are Android and SQLite bookkeeping tables, so
        // leaving them out compares only the app's own tables. The TreeSet makes the check
        // independent of order.
        Cursor c = DbHelper.db(app).rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        while (c.moveToNext()) names.add(c.getString(0));
        c.close();
        assertEquals(new TreeSet<>(Arrays.asList("BenInfo", "ChildInfo", "ChildReferral", "CrashInfo", "District", "FetchHistory",
                "FollowUp", "InternetDataUsages", "Unions", "Upazila", "UserInfo", "Village")), names);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fetchPostHandlerStoresEachTagAndRefusesBadPayloads() {
        FetchPostHandler<Object> h = new FetchPostHandler<>();
        for (String table : new String[]{"ChildInfo", "FollowUp", "ChildReferral"}) {
            List<Object> rows = new ArrayList<>();
            // The same row map goes to all three table tags, and 1 means it was stored. Long
            // values land in the models' number fields, so 5L reads back as ServerRecordId 5.
            rows.add(map("ChildID", "7", "ChildName", "Rina", "ServerRecordId", 5L, "Status", 1L, "DistrictCode", "26"));
            assertEquals(table, 1, h.OnDataReceived(app, table, rows, null));
        }
        ChildInfo child = new Repository<>(app, new ChildInfo()).getAll("", ChildInfo[].class)[0];
        assertEquals("Rina", child.ChildName);
        assertEquals(5, child.ServerRecordId);
        assertEquals("26", child.DistrictCode);
        assertEquals("7", new Repository<>(app, new FollowUp()).getAll("", FollowUp[].class)[0].ChildID);
        assertEquals("Rina", new Repository<>(app, new ChildReferral()).getAll("", ChildReferral[].class)[0].ChildName);

        // Login and UserGeo carry their payload in the last argument, with the list argument null.
        // UserGeo takes one list per area level, and empty lists are accepted.
        assertEquals(1, h.OnDataReceived(app, "Login", null, map("UserInfo", map("UserID", "101", "FullName", "Ayesha Rahman"))));
        assertEquals("Ayesha Rahman", new Repository<>(app, new UserInfo()).getAll("", UserInfo[].class)[0].FullName);
        List<Object> villages = new ArrayList<>();
        villages.add(map("DistrictCode", "26", "VillageCode", "01", "VillageName", "Baipail"));
        assertEquals(1, h.OnDataReceived(app, "UserGeo", null, map("District", new ArrayList<>(), "Upazila", new ArrayList<>(),
                "Unions", new ArrayList<>(), "Village", villages)));
        assertEquals("Baipail", new Repository<>(app, new Village()).getAll("", Village[].class)[0].VillageName);

        // An unknown tag stores nothing, which leaves the ChildInfo count at 1. Its return value
        // is not checked.
        h.OnDataReceived(app, "Nothing", new ArrayList<>(Arrays.asList((Object) map("ChildName", "X"))), map("ChildName", "X"));
        assertEquals(1, new Repository<>(app, new ChildInfo()).getAllDataCount());
        // A list element that is not a map, a Login without UserInfo and a UserGeo given a plain
        // string each return 0, and the counts below show nothing was written.
        assertEquals(0, h.OnDataReceived(app, "ChildInfo", new ArrayList<>(Arrays.asList((Object) "not a row")), null));
        assertEquals(0, h.OnDataReceived(app, "Login", null, map("message", "no user")));
        assertEquals(0, h.OnDataReceived(app, "UserGeo", null, "[1, 2]"));
        assertEquals(1, new Repository<>(app, new ChildInfo()).getAllDataCount());
        assertEquals(1, new Repository<>(app, new UserInfo()).getAllDataCount());
    }

    @Test
    public void syncRecordUploadsThePendingRowsOfFourTablesAndWritesBackIdAndStatus() {
        // This row is already synced (Status 1, server id 9), so it must not be sent. The server
        // ends with only the Rina ChildInfo row.
        ChildInfo done = new ChildInfo(); done.ChildName = "old"; done.Status = 1; done.ServerRecordId = 9;
        new Repository<>(app, done).add(done);
        ChildInfo c = new ChildInfo(); c.ChildName = "Rina";
        new Repository<>(app, c).add(c);
        FollowUp f = new FollowUp(); f.ChildID = "7";
        new Repository<>(app, f).add(f);
        ChildReferral r = new ChildReferral(); r.ChildName = "Mita";
        new Repository<>(app, r).add(r);
        CrashInfo x = new CrashInfo(); x.Message = "boom";
        new Repository<>(app, x).add(x);

        // syncRecord returns true for the four uploadable tables and false for BenInfo and any
        // unknown tag. BenInfo therefore never reaches the server.
        for (String t : new String[]{"ChildInfo", "FollowUp", "ChildReferral", "CrashInfo"})
            assertTrue(t, new SyncDataHandler().syncRecord(new DroidTool(app).api, t));
        for (String t : new String[]{"BenInfo", "Unknown"})
            assertFalse(t, new SyncDataHandler().syncRecord(new DroidTool(app).api, t));
        // Uploads finish asynchronously, so the test waits until no table reports an unsynced row.
        waitFor(() -> new Repository<>(app, new CrashInfo()).getNotSyncDataCount() == 0
                && new Repository<>(app, new ChildReferral()).getNotSyncDataCount() == 0
                && new Repository<>(app, new FollowUp()).getNotSyncDataCount() == 0
                && new Repository<>(app, new ChildInfo()).getNotSyncDataCount() == 0);

        assertEquals(1, server.rows("ChildInfo").size());
        assertEquals("Rina", server.rows("ChildInfo").get(0).get("ChildName"));
        assertEquals("boom", server.rows("CrashInfo").get(0).get("Message"));
        assertTrue(server.rows("BenInfo").isEmpty());
        // Ordering by RecordId puts the pre-synced row first, still holding id 9. The uploaded row
        // gets id 1 back from the server's reply.
        ChildInfo[] local = new Repository<>(app, new ChildInfo()).getAll("order by RecordId", ChildInfo[].class);
        assertEquals(9, local[0].ServerRecordId);
        assertEquals(1, local[1].ServerRecordId);
        assertEquals(1, new Repository<>(app, new FollowUp()).getAll("", FollowUp[].class)[0].ServerRecordId);
        assertEquals(1, new Repository<>(app, new ChildReferral()).getAll("", ChildReferral[].class)[0].Status);
    }

    @Test
    public void prefKeepsEachTypeInTheSharedFileAndReadsMissingKeysAsDefaults() {
        dt.pref.set("Login", true);
        dt.pref.set("UserId", "101");
        dt.pref.set("Count", 3);
        // A second DroidTool reads the values the first one set, so pref goes through storage and
        // not per-instance state.
        DroidTool other = new DroidTool(app);
        assertTrue(other.pref.getBoolean("Login"));
        // The values live in the "ScibdPrefKmc" preferences file, opened with mode 0.
        assertEquals("101", app.getSharedPreferences("ScibdPrefKmc", 0).getString("UserId", null));
        assertEquals(3, other.pref.getInt("Count"));
        // Keys never set read as false, "" or 0 for their type.
        assertFalse(other.pref.getBoolean("UserGeo"));
        assertEquals("", other.pref.getString("userFullName"));
        assertEquals(0, other.pref.getInt("Missing"));
    }
}
