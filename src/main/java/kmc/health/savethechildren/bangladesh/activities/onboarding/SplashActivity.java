/*
 * Shows a splash screen with a custom-font title and a pulsing animation, then runs a permission
 * check for location, storage and camera. Only when that check reports success does it wait
 * briefly and route the user using two stored flags. A logged-in user without a stored geo setting
 * goes to geo settings, and one with it goes to the main screen. A user who is not logged in first
 * goes through the language step and then reaches login.
 */
package kmc.health.savethechildren.bangladesh.activities.onboarding;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.dtlib.CheckPermission;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.Threading;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class SplashActivity extends BaseActivity<UserInfo> {
    /**
     * Permissions handed to the permission check in onCreate; the result for all four comes back
     * through a single callback.
     */
    String allPermissions[] = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registers with the base activity, passing 0 where the referral screen passes a title
        // string resource.
        super.register(this, 0);
        dt.ui.textView.setFont(R.id.splash_title, Typeface.createFromAsset(getAssets(), "android2.ttf"));
        PulsatorLayout mPulsatorAnimation = findViewById(R.id.splash_animation);

        mPulsatorAnimation.start();

        dt.permission.initPermissionListener(allPermissions, new CheckPermission.permissionCheckListener() {
            @Override
            public void onChecked(boolean hasPermitted) {
                // When the check does not succeed nothing else runs, so the user stays on the
                // splash screen.
                if (hasPermitted) {
                    goToNext();
                }
            }
        });
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Returns 0 instead of a menu resource id, unlike screens that inflate a menu.
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {

    }


    /* First Launcher Switch Start  */
    public void goToNext() {
        // Holds the splash for a delay of 1500 before the stored flags are read.
        dt.threading.delay(1500, new Threading.onDelayListener() {
            @Override
            public void onResume() {
                if (dt.pref.getBoolean("Login")) {
                    if (!dt.pref.getBoolean("UserGeo"))
                        dt.activity.goGeoSettingsActivity();
                    else
                        dt.activity.call(MainActivity.class, "");
                } else {
                    // Login is opened only from the language callback, so the language step always
                    // completes before login.
                    dt.languageSettings.setLanguage(new LanguageSettings.onSetLanguageListener() {
                        @Override
                        public void onSet() {
                            dt.activity.call(LoginActivity.class, "");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
