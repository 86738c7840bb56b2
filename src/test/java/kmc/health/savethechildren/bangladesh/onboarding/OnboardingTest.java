/*
 * Covers the app's first screens on a main looper clock that the test moves forward by hand. The
 * splash delay and its routing by the Login and UserGeo prefs are checked, along with the language
 * dialog and how the choice survives a reset locale. It also covers the permission request at
 * start, the login field and location checks, the stored user and prefs after a good login, error
 * messages from server, and the usage row logged for each API call. Login screens are built
 * through loginScreen, which tears down the previous one first.
 */
package kmc.health.savethechildren.bangladesh.onboarding;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.LoginActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.SplashActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import kmc.health.savethechildren.bangladesh.config.Constants;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the language choice from it, login and the internet usage screen. */
public class OnboardingTest extends AppTestBase {

    /**
     * The login screen built last by loginScreen, kept so the next call can first take it through
     * pause, stop and destroy.
     */
    private ActivityController<LoginActivity> shown;

    /**
     * Moves the main looper clock forward by ms and runs whatever falls due in that time.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void splashWaitsThenRoutesByLoginAndGeo_languageChoiceIsAppliedAndKept() {
        // Frames only as the clock moves: otherwise Robolectric runs the pulse animation's clock 8 s ahead.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = start(SplashActivity.class, null);
        // Nothing is started or shown at 1400 ms, but the language dialog shows at 1500 ms, so the
        // splash delay is more than 1400 ms and at most 1500 ms.
        advance(1400);
        assertNull(nextStarted(splash));
        assertNull(ShadowDialog.getLatestDialog());
        advance(100);
        assertTrue(alert().isShowing());
        // Item 1 selects "bn". With no login stored, the splash then goes to the login screen.
        shadowOf(alert()).clickOnItem(1);
        idle();
        assertEquals("bn", dt.pref.getString("Language"));
        assertEquals("bn", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        // Resetting both the app configuration and the default locale to English leaves only the
        // stored pref, so "bn" on the new login screen must come from that pref.
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);   // as after a restart: only the pref remains
        app.getResources().updateConfiguration(english, null);
        Locale.setDefault(Locale.ENGLISH);
        LoginActivity login = start(LoginActivity.class, "");
        assertEquals("kept", "bn", login.getResources().getConfiguration().locale.getLanguage());

        // Login alone sends the splash to the geography settings, and Login with UserGeo sends it
        // to main, each after 1500 ms.
        dt.pref.set("Login", true);
        splash = start(SplashActivity.class, null);
        advance(1500);
        assertEquals(SettingsGeoActivity.class.getName(), nextStarted(splash));
        dt.pref.set("UserGeo", true);
        splash = start(SplashActivity.class, null);
        advance(1500);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void splashAsksForMissingPermissions_refusalStays_grantGoesOn() {
        // Only CAMERA is denied, so it is the one permission the splash requests.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        for (int answer : new int[]{PERMISSION_DENIED, PERMISSION_GRANTED}) {
            SplashActivity splash = start(SplashActivity.class, null);
            // The permission request shows up as a started activity with no component.
            assertNull("the permission request", shadowOf(splash).getNextStartedActivity().getComponent());
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
            // The answer is fed back by hand with the request code the splash used.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
            // 5000 ms is well past the splash delay, so no dialog after a refusal means the splash
            // stopped rather than ran late.
            advance(5000);
            if (answer == PERMISSION_DENIED) {
                assertNull(nextStarted(splash));
                assertNull(ShadowDialog.getLatestDialog());
            } else {
                assertTrue("language dialog", alert().isShowing());
            }
        }
    }

    /** A new login screen; the one before leaves the screen as it would (its receiver is unregistered). */
    private LoginActivity loginScreen() {
        if (shown != null) shown.pause().stop().destroy();
        // setup takes the new screen through create, start and resume before it is used.
        shown = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        return shown.get();
    }

    /**
     * Fills both fields, taps login and returns the same screen so calls can chain.
     */
    private static LoginActivity submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.Username)).setText(user);
        ((EditText) login.findViewById(R.id.Password)).setText(password);
        login.findViewById(R.id.mLoginBtn).performClick();
        idle();
        return login;
    }

    /**
     * Waits until a dialog that is not a ProgressDialog is showing, and requires it to carry the
     * sorry title.
     */
    private AlertDialog answer() {
        waitFor(() -> alert() != null && !(alert() instanceof ProgressDialog) && alert().isShowing());
        assertEquals(app.getString(R.string.sorry), shadowOf(alert()).getTitle().toString());
        return alert();
    }

    /**
     * Sets the GPS last known location. A null location leaves no fix.
     */
    private void fix(Location l) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @Test
    public void loginChecksFieldsAndFix_storesUserAndRoutes_failuresShowServerMessage() {
        // With empty fields both inputs get an error and no dialog appears, so nothing is sent.
        LoginActivity login = submit(loginScreen(), "", "");
        assertNotNull(((EditText) login.findViewById(R.id.Username)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.Password)).getError());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        fix(null);
        // Valid input without a location fix is refused before sending, with a toast mentioning
        // Location.
        submit(login, "worker1", "kmc1234");
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        assertTrue(toast().contains("Location"));
        fix(new Location(LocationManager.GPS_PROVIDER));

        // A stale user row with another id is stored first, and after login only the user returned
        // by server remains.
        UserInfo stale = new UserInfo();
        stale.UserID = "900";
        new Repository<>(app, stale).add(stale);
        LoginActivity first = submit(login, "worker1", "kmc1234");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        // UserGeo is not set yet, so a good login goes to the geography settings.
        assertEquals(SettingsGeoActivity.class.getName(), nextStarted(first));
        UserInfo[] users = new Repository<>(app, new UserInfo()).getAll("", UserInfo[].class);
        assertEquals(1, users.length);
        assertEquals("Ayesha Rahman", users[0].FullName);
        assertTrue(dt.pref.getBoolean("Login"));
        String[] keys = {"UserId", "userFullName", "phoneNumber", "userDesignation", "userGeoType", "userType"};
        String[] want = {"101", "Ayesha Rahman", "01710000001", "Community Health Worker", "4", "1"};
        // keys and want pair up by index.
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], want[i], dt.pref.getString(keys[i]));
        assertEquals(app.getString(R.string.login_success), toast());
        assertTrue("credentials go over TLS by default", Constants.BASE_URL.startsWith("https://"));

        dt.pref.set("UserGeo", true);
        // With UserGeo set, the same login goes to main instead.
        LoginActivity again = submit(loginScreen(), "worker1", "kmc1234");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(again));

        login = submit(loginScreen(), "worker1", "wrong");
        AlertDialog sorry = answer();
        // The failure message is login_failed, a newline, then the server's own message.
        assertEquals(app.getString(R.string.login_failed) + "\nWrong user name or password", shadowOf(sorry).getMessage().toString());
        sorry.dismiss();
        // With server stopped the message still starts with login_failed and a newline. The rest
        // is not pinned, and no screen opens.
        server.stop();
        submit(login, "worker1", "kmc1234");
        assertTrue(shadowOf(answer()).getMessage().toString().startsWith(app.getString(R.string.login_failed) + "\n"));
        assertNull(nextStarted(login));
    }

    @Test
    public void usageScreenHasOneRowPerApiCall() {
        // Two failed logins make two API calls, and each is logged as one usage row.
        LoginActivity login = submit(loginScreen(), "worker1", "wrong");
        answer();
        submit(login, "nobody", "x");
        waitFor(() -> new Repository<>(app, new InternetDataUsages()).getAllDataCount() == 2);
        RecyclerView rows = start(InternetDataUsagesActivity.class, "").findViewById(R.id.mRecylerView);
        assertEquals(2, rows.getChildCount());
        // Bytes sent equals the length of the JSON login body, which is 36 characters for "nobody"
        // and "x".
        String sent = String.valueOf("{\"UserName\":\"nobody\",\"Password\":\"x\"}".length());
        assertEquals("Login/" + sent, cells(rows.getChildAt(0), R.id.ApiName, R.id.BytesSent));   // newest first
        // The pattern matches only an empty date or a received count of exactly 0, so the older
        // row must have a date and a non-zero received count.
        assertFalse(cells(rows.getChildAt(1), R.id.UsageDate, R.id.BytesReceived).matches("/.*|.*/0"));
    }

    /**
     * Joins the text of two cells of a usage row with "/".
     */
    private static String cells(android.view.View row, int a, int b) {
        return ((TextView) row.findViewById(a)).getText() + "/" + ((TextView) row.findViewById(b)).getText();
    }
}
