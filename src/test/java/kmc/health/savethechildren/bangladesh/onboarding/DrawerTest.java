/*
 * Drives the main screen's navigation drawer item by item and checks where each item leads. It
 * covers the activity started, the stored language and locale, a database backup file, and a
 * logout that clears user and geography data. main() prepares each test the same way, with a
 * login, a stored user and a geo type, so the logout test can show that each of these is wiped.
 * Items are fired through the menu's performIdentifierAction rather than by opening the drawer.
 */
package kmc.health.savethechildren.bangladesh.onboarding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.readystatesoftware.chuck.Chuck;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.LoginActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.AccountActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import kmc.health.savethechildren.bangladesh.config.Constants;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main's drawer, the language choice from it included. */
public class DrawerTest extends AppTestBase {

    /**
     * Sets up a logged-in user with geography, one UserInfo row and userGeoType "4", then starts
     * the main screen. The logout test checks that each of these is cleared.
     */
    private MainActivity main() {
        loggedInWithGeo();
        UserInfo u = new UserInfo();
        u.UserID = "101";
        new Repository<>(app, u).add(u);
        dt.pref.set("userGeoType", "4");
        return start(MainActivity.class, "");
    }

    /**
     * performIdentifierAction returns false when no menu item has that id or nothing handles it,
     * so the assert catches a wrong id.
     */
    private static void drawer(MainActivity main, int itemId) {
        assertTrue(main.navigationView.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    @Test
    public void drawerOpensAccountGeoSettingsChuckUsage_languageThenMain() {
        MainActivity main = main();
        int[] items = {R.id.my_account, R.id.settings, R.id.change_password, R.id.internet_usages};
        // items and opens pair up by index. The third item opens Chuck's launch activity, whose
        // class name is taken from Chuck's own launch intent.
        String[] opens = {AccountActivity.class.getName(), SettingsGeoActivity.class.getName(),
                Chuck.getLaunchIntent(app).getComponent().getClassName(), InternetDataUsagesActivity.class.getName()};
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            assertEquals(opens[i], nextStarted(main));
        }

        // The language step uses a newly started main screen.
        main = start(MainActivity.class, "");
        drawer(main, R.id.language_settings);
        // Item 1 of the language list selects "bn". The pref, the activity's locale and a restart
        // of MainActivity all follow from that choice.
        shadowOf(alert()).clickOnItem(1);
        idle();
        assertEquals("bn", dt.pref.getString("Language"));
        assertEquals("bn", main.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void backupCopiesDatabaseToExternalStorageAndSaysWhere() {
        MainActivity main = main();
        drawer(main, R.id.data_backup);
        // The data_backup_message text must be shown for confirmation before anything is copied.
        assertEquals(main.getString(R.string.data_backup_message), shadowOf(alert()).getMessage().toString());
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        String prefix = "Database backed up to ";
        assertTrue(toast(), toast().startsWith(prefix));
        // The toast text after the prefix is the backup path. The copy must lie under external
        // storage and have the same size in bytes as the app's database file.
        File copy = new File(toast().substring(prefix.length()));
        assertTrue(copy.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertEquals(app.getDatabasePath(Constants.DB_NAME).length(), copy.length());
    }

    @Test
    public void logoutAsksThenClearsUserAndGeo_thenSuccessOpensLogin() {
        MainActivity main = main();
        drawer(main, R.id.logout);
        // The negative answer comes first, and the login flag must stay set after it.
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue("cancel keeps the login", dt.pref.getBoolean("Login"));

        drawer(main, R.id.logout);
        assertEquals(main.getString(R.string.logout_warning_message), shadowOf(alert()).getMessage().toString());
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // After the positive answer a progress dialog is showing, and the checks below show the
        // clearing is already done at that point.
        AlertDialog progress = alert();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertFalse(dt.pref.getBoolean("Login"));
        assertFalse(dt.pref.getBoolean("UserGeo"));
        assertEquals("", dt.pref.getString("userGeoType"));
        Object[] models = {new UserInfo(), new District(), new Upazila(), new Unions(), new Village()};
        // Each of the five tables is checked in turn, and its class name labels the assert if it
        // fails.
        for (Object m : models) assertEquals(m.getClass().getSimpleName(), 0, new Repository<>(app, m).getAllDataCount());

        // Two seconds on the main looper clock let the progress dialog close and the success
        // dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AlertDialog done = alert();
        assertFalse(progress.isShowing());
        assertEquals(main.getString(R.string.logout_success), shadowOf(done).getMessage().toString());
        // The login screen opens only once the success dialog is confirmed, not when the dialog
        // appears.
        assertNull(nextStarted(main));
        press(done, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }
}
