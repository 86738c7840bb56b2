/*
 * Base for Robolectric tests of the app. Before each test it resets the LocalBroadcastManager
 * singleton, starts StandInServer and points the kmc.api.url system property at it. It then
 * registers Chuck's provider, grants permissions, sets a GPS fix and builds a DroidTool on the
 * test application. After each test it stops the server and resets the singleton again. The
 * helpers start activities, pump the main looper, and drive dialogs, date pickers, spinners and
 * list swipes as a user would.
 */
package kmc.health.savethechildren.bangladesh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import kmc.standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: the stand-in server on a free port, Chuck's provider, granted permissions, a location fix. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;
    protected Application app;
    protected DroidTool dt;

    @Before
    public void startHost() throws Exception {
        dropStaleReceivers();
        server = StandInServer.start(0);
        // The property is read from baseUrl() on every run, because the server's port is picked
        // afresh each time.
        System.setProperty("kmc.api.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Registers Chuck's provider under the package name plus ".chuck.provider", so its content
        // URIs resolve in the test application.
        Robolectric.setupContentProvider(ChuckContentProvider.class, app.getPackageName() + ".chuck.provider");
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.8);
        fix.setLongitude(90.4);
        // A last-known fix at 23.8, 90.4 means code asking the LocationManager for its last GPS
        // location gets one without waiting for updates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Built last, after the permissions and the location fix are in place.
        dt = new DroidTool(app);
    }

    @After
    public void stopHost() throws Exception {
        server.stop();
        // Reset again here, so receivers registered during this test are gone before the next one
        // begins.
        dropStaleReceivers();
    }

    /** LocalBroadcastManager is a static singleton: receivers of earlier tests' activities must not hear this one's broadcasts. */
    private static void dropStaleReceivers() throws Exception {
        // mInstance is the private static field behind LocalBroadcastManager.getInstance; once it
        // is null, the next getInstance builds a fresh manager with no receivers.
        Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logged in as worker1 with the geo rows of district 26 stored and chosen. */
    protected void loggedInWithGeo() {
        // Sets the login and UserGeo flags, a user id and name, and the four chosen geo codes in
        // preferences, then stores one row for each geo level.
        dt.pref.set("Login", true);
        dt.pref.set("UserGeo", true);
        dt.pref.set("UserId", "101");
        dt.pref.set("userFullName", "Ayesha Rahman");
        dt.pref.set("DistrictCode", "26");
        dt.pref.set("UpazilaCode", "72");
        dt.pref.set("UnionCode", "17");
        dt.pref.set("VillageCode", "01");
        District d = new District(); d.DistrictCode = "26"; d.DistrictName = "Dhaka";
        Upazila u = new Upazila(); u.DistrictCode = "26"; u.UpazilaCode = "72"; u.UpazilaName = "Savar";
        Unions un = new Unions(); un.DistrictCode = "26"; un.UpazilaCode = "72"; un.UnionCode = "17"; un.UnionName = "Ashulia";
        Village v = new Village(); v.DistrictCode = "26"; v.UpazilaCode = "72"; v.UnionCode = "17"; v.VillageCode = "01"; v.VillageName = "Baipail";
        // The codes chain 26, 72, 17, 01, so each row points at the one above it. A Repository is
        // built for each row's own type before that row is added.
        new Repository<>(app, d).add(d);
        new Repository<>(app, u).add(u);
        new Repository<>(app, un).add(un);
        new Repository<>(app, v).add(v);
    }

    protected <A extends Activity> A start(Class<A> cls, String extra) {
        Intent intent = new Intent(app, cls);
        // The extra goes under the key "extra"; a null extra leaves the intent without it.
        if (extra != null) intent.putExtra("extra", extra);
        // setup() runs the activity through create, start, post-create, resume and visible; idle()
        // then runs whatever those steps posted to the main looper.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms against a 10-second deadline, idling the main looper after each sleep
        // so callbacks posted from server threads get to run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline passes and the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
    }

    /** The class of the activity the given one started last, or null. */
    protected static String nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call sees the activity
        // started before that one; null means none is left.
        return i == null ? null : i.getComponent().getClassName();
    }

    protected static AlertDialog alert() {
        // Returns the latest alert dialog shown anywhere in the test, not only those of one
        // activity, or null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void press(AlertDialog d, int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
        d.getButton(which).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the date field and picks the date (month 1-12) in its dialog. */
    protected static void pickDate(Activity a, int id, int y, int m, int d) {
        a.findViewById(id).performClick();
        idle();
        // The cast expects the tap to have opened a DatePickerDialog as the latest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so m - 1 turns, for example, 3 (March) into 2.
        dialog.updateDate(y, m - 1, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The spinners under root, in layout order (e.g. the geo picker's four levels). */
    protected static List<Spinner> spinnersIn(View root) {
        List<Spinner> out = new ArrayList<>();
        // Searches depth-first with children in index order; once a Spinner is found, its own
        // children are not searched.
        if (root instanceof Spinner) out.add((Spinner) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(spinnersIn(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Swipes a list row through the list's ItemTouchHelper callback (Robolectric can't finish the gesture). */
    protected static void swipe(RecyclerView rv, int pos) throws Exception {
        rv.scrollToPosition(pos);
        idle();
        // Measuring and laying out at 480x800 attaches the row at pos, so
        // findViewHolderForAdapterPosition can return its view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        ItemTouchHelper helper = null;
        // The ItemTouchHelper is found among the item decorations; if there are several, the last
        // one found is used.
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        // mCallback is the helper's private callback; calling its onSwiped directly runs the
        // list's swipe handling as if a left swipe had finished.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(rv.findViewHolderForAdapterPosition(pos), ItemTouchHelper.LEFT);
        idle();
    }
}
