/*
 * Supplies the main activity's tab titles, its tab fragments and its drawer menu actions.
 * Positions 0, 1 and 2 map to the same three screens in onTabReady and in onTabSwitched: sync,
 * home registers and data summary. Any other position gets no title and a null fragment. The
 * drawer items open screens, change the language, back up the database after a confirm, or log
 * out. Logging out resets the login preferences, clears the user and geo tables, and after a delay
 * returns to login.
 */
package kmc.health.savethechildren.bangladesh.handlers;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import base.library.droidTool.DroidTool;
import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.fragments.BaseFragment;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;

import com.readystatesoftware.chuck.Chuck;

import java.io.IOException;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.LoginActivity;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.AccountActivity;
import kmc.health.savethechildren.bangladesh.fragments.DataSummeryFragment;
import kmc.health.savethechildren.bangladesh.fragments.HomeFragment;
import kmc.health.savethechildren.bangladesh.fragments.SyncFragment;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

public class OnBoardHandler implements BaseOnBoardingActivity.onBoardListener {

    /**
     * Provides the context dt.c, alerts, preferences and navigation; logOut casts dt.c to
     * Activity, so it must be one.
     */
    DroidTool dt = null;
    public OnBoardHandler(DroidTool dt){
        this.dt = dt;
    }

    @Override
    public void onTabReady(ActionBar actionbar, int position) {

        // Titles are set in the Bangla font resource; the position numbers must stay in step with
        // onTabSwitched.
        if (position == 0) {
            dt.etc.setActionBarTitle(actionbar,dt.gStr(R.string.server_sync_toolbar),dt.gStr(R.string.default_bangla_font));

        }else if (position == 1){
            dt.etc.setActionBarTitle(actionbar,dt.gStr(R.string.registers_home_toolbar),dt.gStr(R.string.default_bangla_font));

        }else if (position == 2){
            dt.etc.setActionBarTitle(actionbar,dt.gStr(R.string.data_summery_toolbar),dt.gStr(R.string.default_bangla_font));
        }
    }

    @Override
    public Fragment onTabSwitched(int position) {
        BaseFragment fragment = null;

        if (position == 0) {
            fragment = BaseFragment.newInstance(new SyncFragment());

        }else if (position == 1){
            fragment = BaseFragment.newInstance(new HomeFragment());

        }else if (position == 2){
            // Unlike the other two tabs, this one is created directly rather than through
            // BaseFragment.newInstance.
            fragment = new DataSummeryFragment() ;
        }
        return fragment;
    }

    @Override
    public void onDrawerMenuSelect(int menuId) {
        switch (menuId){

            case R.id.my_account:
                dt.activity.call(AccountActivity.class,"");
                break;
            case R.id.settings:
                dt.activity.goGeoSettingsActivity();
                break;

            case R.id.change_password:

                // This item launches the Chuck HTTP inspector screen, using dt.c as the context.
                dt.c.startActivity(Chuck.getLaunchIntent(dt.c));
                break;
            case R.id.language_settings:
                // Once the language is set, the listener opens MainActivity again.
                dt.languageSettings.setLanguage(new LanguageSettings.onSetLanguageListener() {
                    @Override
                    public void onSet() {
                        dt.activity.call(MainActivity.class,"");
                    }
                });
                break;
            case R.id.internet_usages:
                dt.activity.call(InternetDataUsagesActivity.class,"");
                break;

            case R.id.data_backup:
                // The warning is shown first and the listener attached after it. The backup runs
                // only when the dialog is not cancelled, and an IOException is reported with the
                // generic error message.
                dt.alert.showWarning(dt.gStr(R.string.data_backup_message));
                dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                    @Override
                    public void onAlertClick(boolean isCancel) {
                        if (!isCancel){
                            try {
                                dt.dbBackup.setBackUp();
                            } catch (IOException e) {
                                e.printStackTrace();
                                dt.msg(dt.gStr(R.string.something_wrong));
                            }
                        }
                    }
                });
                break;

            case R.id.logout:
                dt.alert.showWarning(dt.gStr(R.string.logout_warning_message));
                dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                    @Override
                    public void onAlertClick(boolean isCancel) {
                        if (!isCancel){
                            logOut();
                        }
                    }
                });
                break;


            // Any unmatched menu id shows the generic error message.
            default:
                dt.msg(dt.gStr(R.string.something_wrong));
                break;
        }
    }

    /**
     * Resets the Login and UserGeo flags and the geo type, then deletes the user and the four geo
     * tables. BenInfo and the other record tables are left as they are.
     */
    public void logOut(){

        dt.alert.showProgress(dt.gStr(R.string.logging_out));

        dt.pref.set("Login",false);
        dt.pref.set("UserGeo",false);
        dt.pref.set("userGeoType","");

        //clear existing data
        dt.tools.removeMultiRepo(new Class[]{UserInfo.class, District.class, Upazila.class, Unions.class, Village.class});
        //show the logout result after a short delay, then finish the activity
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so logOut must run on a thread that
        // has one, such as the main thread. After 2000 ms the progress dialog is replaced by a
        // success alert, and confirming it opens LoginActivity and finishes the current activity.
        handler.postDelayed(new Runnable() {
            public void run() {
                dt.alert.hideDialog(dt.alert.progress);
                dt.alert.showSuccess(dt.gStr(R.string.great),dt.gStr(R.string.logout_success),dt.gStr(R.string.thanks));
                dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                    @Override
                    public void onAlertClick(boolean isCancel) {
                        if (!isCancel) {
                            dt.activity.call(LoginActivity.class,"");
                            ((Activity)dt.c).finish();
                        }
                    }
                });
            }
        }, 2000);
    }
}
