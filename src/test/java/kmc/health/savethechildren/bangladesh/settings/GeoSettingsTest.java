/*
 * Tests the geo settings screen, whose list shows stored row counts for the district, upazila,
 * union and village tables, in that order. Each test logs a user in with one stale district row.
 * It then downloads through the menu after confirming the warning text, and checks the counts, the
 * result alert, the UserGeo preference and where Back leads. open() keeps only one screen alive at
 * a time.
 */
package kmc.health.savethechildren.bangladesh.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Geo settings (stored counts, lists, download, Back). */
public class GeoSettingsTest extends AppTestBase {

    private ActivityController<SettingsGeoActivity> shown;

    /** A new geo settings screen; the one before leaves the screen (its receiver is unregistered). */
    private SettingsGeoActivity open() {
        if (shown != null) shown.pause().stop().destroy();
        // setup() drives the activity through create, start, resume and visible, so the list is
        // laid out before counts() reads it.
        shown = Robolectric.buildActivity(SettingsGeoActivity.class).setup();
        idle();
        return shown.get();
    }

    private static String counts(SettingsGeoActivity a) {
        RecyclerView rows = a.findViewById(R.id.mRecylerView);
        StringBuilder s = new StringBuilder();
        // Reads only laid-out children, which is enough for four rows. The first count gets no
        // comma, giving for example "1,0,0,0".
        for (int i = 0; i < rows.getChildCount(); i++)
            s.append(i == 0 ? "" : ",").append(((TextView) rows.getChildAt(i).findViewById(R.id.ItemDataCount)).getText());
        return s.toString();
    }

    /** Menu Download, confirmed; returns the alert that ends it. */
    private static AlertDialog download(SettingsGeoActivity a) {
        shadowOf(a).clickMenuItem(R.id.action_download);
        idle();
        AlertDialog confirm = alert();
        assertEquals(a.getString(R.string.geo_fetch_warning_text), shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        // Waits for a showing alert that is neither the confirm dialog nor a ProgressDialog. That
        // alert is the download's result.
        waitFor(() -> alert() != confirm && !(alert() instanceof ProgressDialog) && alert().isShowing());
        return alert();
    }

    private void loggedIn(String userId) {
        dt.pref.set("Login", true);
        dt.pref.set("UserId", userId);
        District stale = new District();
        stale.DistrictCode = "99";
        stale.DistrictName = "Old";
        // One leftover district row. A good download is expected to drop it: the district count
        // goes from 1 to 2 fresh rows, not 3.
        new Repository<>(app, stale).add(stale);
    }

    @Test
    public void downloadReplacesGeoTables_refreshesCounts_firstTimeOpensMain_thenBackGoesToMain() {
        // User 101 gets a full download: counts become "2,2,2,3" and UserGeo becomes true. Main
        // opens only after OK is pressed, and only on the first download.
        loggedIn("101");
        SettingsGeoActivity geo = open();
        assertEquals("1,0,0,0", counts(geo));
        AlertDialog done = download(geo);
        assertEquals(geo.getString(R.string.great), shadowOf(done).getTitle().toString());
        assertEquals(geo.getString(R.string.location) + " " + geo.getString(R.string.fetch_sucess_text), shadowOf(done).getMessage().toString());
        assertEquals("2,2,2,3", counts(geo));
        assertTrue(dt.pref.getBoolean("UserGeo"));
        assertNull(nextStarted(geo));
        press(done, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), nextStarted(geo));

        SettingsGeoActivity again = open();
        int[] titles = {R.string.settings_district, R.string.settings_city, R.string.settings_city_ward, R.string.settings_city_para};
        String[] first = {"Dhaka", "Savar", "Ashulia", "Baipail"};
        int[] nameIds = {R.id.DistrictName, R.id.UpazilaName, R.id.UnionName, R.id.VillageName};
        for (int i = 0; i < 4; i++) {   // tap a row: a dialog listing its rows
            ((RecyclerView) again.findViewById(R.id.mRecylerView)).getChildAt(i).performClick();
            idle();
            assertEquals(again.getString(titles[i]), shadowOf(alert()).getTitle().toString());
            RecyclerView list = alert().findViewById(R.id.mRecylerView2);
            // Each dialog must list as many rows as the count shown for its table, with its first
            // row named as in first[].
            assertEquals(counts(again).split(",")[i], String.valueOf(list.getAdapter().getItemCount()));
            assertEquals(first[i], ((TextView) list.getChildAt(0).findViewById(nameIds[i])).getText().toString());
            alert().dismiss();
        }
        press(download(again), DialogInterface.BUTTON_POSITIVE);
        assertNull("not the first time: stays", nextStarted(again));
        assertEquals("2,2,2,3", counts(again));
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void failedDownloadWarnsAndKeepsTables_backBeforeGeoDoesNotOpenMain() {
        // User 999 gets a failing download: the sorry title, the stale district kept, and UserGeo
        // still false. Back then finishes without opening Main.
        loggedIn("999");
        SettingsGeoActivity geo = open();
        AlertDialog warning = download(geo);
        assertEquals(geo.getString(R.string.sorry), shadowOf(warning).getTitle().toString());
        assertEquals("1,0,0,0", counts(geo));
        assertFalse(dt.pref.getBoolean("UserGeo"));
        press(warning, DialogInterface.BUTTON_POSITIVE);
        geo.onBackPressed();
        assertNull(nextStarted(geo));
        assertTrue(geo.isFinishing());
    }
}
