/*
 * Signs a user in and stores their profile. goLogin checks that both fields are filled and that a
 * GPS fix exists, then sends a Login request. The reply comes back later as a FetchData broadcast,
 * which reaches the handler set up in onCreate only between onStart and onStop. On success the
 * handler copies the first UserInfo row into preferences and goes on to geo settings or the main
 * screen.
 */
package kmc.health.savethechildren.bangladesh.activities.onboarding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.login.LoginResponse;
import kmc.health.savethechildren.bangladesh.models.login.LoginUser;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;
import kmc.health.savethechildren.bangladesh.models.registration.BenInfo;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class LoginActivity extends BaseActivity<LoginResponse> {
    private SwitchCompat switchCompat;
    /**
     * UserInfo table; the FetchData handler reads from it, and goLogin passes it to the login
     * request.
     */
    Repository<UserInfo> repo = new Repository<>(this, new UserInfo());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Passes 0 as the title resource.
        register(this, 0);

        // init pulse for login gif.
        PulsatorLayout mPulsatorAnimation = findViewById(R.id.pro_pic_animation);
        mPulsatorAnimation.start();


        // For broadcast
        super.initOnlyBroadCast(true, false, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String broadcastType, String tableName, String itemName, boolean isSuccess, String message) {
                if (broadcastType.equals("FetchData")) {
                    if (isSuccess) {
                        // Only the first UserInfo row is used; the fields copied here are what
                        // MainActivity later shows in its header and profile.
                        UserInfo[] userInfo = repo.getAll("", UserInfo[].class);
                        dt.pref.set("UserId",userInfo[0].getUserID());
                        dt.pref.set("userFullName", userInfo[0].getFullName());
                        dt.pref.set("phoneNumber",userInfo[0].getPhoneNumber());
                        dt.pref.set("userDesignation",userInfo[0].getDesignation());
                        dt.pref.set("userGeoType",userInfo[0].getGeoType());
                        dt.pref.set("userType",userInfo[0].getUserType());

                        dt.msg(dt.gStr(R.string.login_success));
                        // A user with no geo stored under UserGeo picks one first; otherwise the
                        // main screen opens directly.
                        if(!dt.pref.getBoolean("UserGeo")){
                            dt.activity.goGeoSettingsActivity();
                        } else {
                            dt.activity.call(MainActivity.class, "");
                        }

                    } else {
                        // The failure alert adds the broadcast's message on a new line below the
                        // generic text.
                        dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), dt.gStr(R.string.login_failed) + "\n" + message);
                    }
                }
            }
        });

        Button mLoginBtn = findViewById(R.id.mLoginBtn);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLogin();
            }
        });
    }

    public void goLogin() {

        // The rules must be set before isValid is called.
        configureValidation();
        if (dt.validation.isValid()) {
            // With no GPS fix, nothing is sent and no message is shown.
            if (dt.tools.getGPS() != null) {
                // Sends the typed username and password; the result arrives through the FetchData
                // handler, not as a return value.
                dt.api.genericFetch("", dt.gStr(R.string.logging_in), "Login", R.string.login, new LoginUser(dt.ui.editText.get(R.id.Username), dt.ui.editText.get(R.id.Password)), new Repository[]{repo}, true);
            }
        }
    }

    private void configureValidation() {
        // The names match the Username and Password fields read in goLogin, and both use the same
        // error text.
        dt.validation.setEditTextIsNotEmpty(
                new String[]{"Username", "Password"},
                new String[]{dt.gStr(R.string.validation_error), dt.gStr(R.string.validation_error)}
        );
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Passes 0 as the menu resource.
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }


    //---------------------------- Broadcast Section ------------------------------------->
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
    // <------------------------------End Broadcast Section ------------------------------------->

    private void dummyWork() {
        // Empties the BenInfo table, then adds two sample beneficiaries with the same four geo
        // codes and ids "0012" and "0011".
        Repository<BenInfo> repoBen = new Repository<>(dt.c, new BenInfo());
        repoBen.removeAll();

        BenInfo registration = new BenInfo();
        registration.setBenId("0012");
        registration.setBenName("Sample Beneficiary A");
        registration.setDistrictCode("26");
        registration.setUpazilaCode("97");
        registration.setUnionCode("34");
        registration.setVillageCode("08");
        registration.setBenFingerImage("");
        repoBen.add(registration);

        BenInfo registration1 = new BenInfo();
        registration1.setBenId("0011");
        registration1.setBenName("Sample Beneficiary B");
        registration1.setDistrictCode("26");
        registration1.setUpazilaCode("97");
        registration1.setUnionCode("34");
        registration1.setVillageCode("08");
        registration1.setBenFingerImage("");
        repoBen.add(registration1);
    }

}
