/*
 * Home screen after login: it shows the user's profile, opens the list screens and starts
 * per-table uploads. setSyncCount queries the ChildInfo, FollowUp and ChildReferral tables for
 * synced, unsynced and total counts, plus follow-ups per type, and writes them into the dashboard.
 * It runs once in onCreate and again on each SyncData broadcast, which is received only between
 * onResume and onPause, when the receivers are registered and removed.
 */
package kmc.health.savethechildren.bangladesh.activities.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import base.library.droidTool.activities.BaseOnBoardingSingleActivity;
import base.library.droidTool.database.Repository;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoListActivity;
import kmc.health.savethechildren.bangladesh.activities.followup.FollowUpListActivity;
import kmc.health.savethechildren.bangladesh.activities.referral.ChildReferralListActivity;
import kmc.health.savethechildren.bangladesh.activities.settings.AccountActivity;
import kmc.health.savethechildren.bangladesh.config.Constants;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;

public class MainActivity extends BaseOnBoardingSingleActivity {
    /**
     * The three repositories feed setSyncCount only.
     */
    Repository<ChildInfo> repoChild = new Repository<>(this, new ChildInfo());
    Repository<FollowUp> repoFollowup = new Repository<>(this, new FollowUp());
    Repository<ChildReferral> repoReferral = new Repository<>(this, new ChildReferral());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // For toolbar and navigation drawer
        super.register(this, R.id.toolbar, R.string.kmc_title, R.string.default_bangla_font);
        super.initNavigationDrawer(R.id.navigation_view, R.id.drawer, R.id.mNavTitle, R.id.mNavSubTitle, R.id.mNavFooter);
        // Footer shows the version name followed by the version code in brackets, for example
        // "1.2(5)" after the label.
        super.setHeaderFooterContent(dt.pref.getString("userFullName"), dt.pref.getString("userDesignation"), dt.gStr(R.string.app_version) + " : " + dt.tools.getAppVersionName() + "(" + dt.tools.getAppVersionCode() + ")");

        // Broadcast
        super.initOnlyBroadCast(new BaseOnBoardingSingleActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(Context context, Intent intent) {
                // Only SyncData triggers a recount; other actions reaching this handler are
                // ignored here.
                if (intent.getAction().equals("SyncData")) {
                    setSyncCount();
                }
            }
        });

        // user profile info
        if (TextUtils.isEmpty(dt.pref.getString("phoneNumber"))) dt.ui.textView.set(R.id.userNumber, dt.gStr(R.string.child_mobile_no));
        else dt.ui.textView.set(R.id.userNumber, dt.pref.getString("phoneNumber"));

        dt.ui.textView.set(R.id.userName, dt.pref.getString("userFullName"));
        dt.ui.textView.set(R.id.userDesignation, dt.pref.getString("userDesignation"));

        dt.ui.button.getRes(R.id.profile_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.activity.call(AccountActivity.class, "");
            }
        });

        dt.ui.linearLayout.getRes(R.id.childInfo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.activity.call(ChildInfoListActivity.class, "");
            }
        });

        dt.ui.linearLayout.getRes(R.id.followup_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.activity.call(FollowUpListActivity.class, "");
            }
        });

        // The backup_btn tile opens the referral list.
        dt.ui.linearLayout.getRes(R.id.backup_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.activity.call(ChildReferralListActivity.class, "");
            }
        });

        // for individual sync
        dt.ui.linearLayout.getRes(R.id.childInfoSync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploads one table at a time; the count refresh comes through the SyncData
                // broadcast, not from this call.
                dt.api.syncRecord("ChildInfo", dt.gStr(R.string.childInfo), new Class[]{ChildInfo.class}, new Class[]{}, null, null);
            }
        });

        dt.ui.linearLayout.getRes(R.id.followUpSync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.api.syncRecord("FollowUp", dt.gStr(R.string.followup), new Class[]{FollowUp.class}, new Class[]{}, null, null);
            }
        });

        dt.ui.linearLayout.getRes(R.id.referralSync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dt.api.syncRecord("ChildReferral", dt.gStr(R.string.referral), new Class[]{ChildReferral.class}, new Class[]{}, null, null);
            }
        });
        // for sync data & unsynced data updating count
        setSyncCount();

    }

    private void setSyncCount() {
        // A row counts as synced when its ServerRecordId is not '0'.
        ChildInfo[] childInfoObject = repoChild.get(" ServerRecordId != '0'", "", ChildInfo[].class);
        FollowUp[] followObject = repoFollowup.get(" ServerRecordId != '0'", "", FollowUp[].class);
        ChildReferral[] referralObject = repoReferral.get(" ServerRecordId != '0'", "", ChildReferral[].class);

        // get no of unsynced data
        int unsyncRecChild = repoChild.getNotSyncDataCount(); // get count for not sync data
        int unsyncRecFollowup = repoFollowup.getNotSyncDataCount(); // get count for not sync data
        int unsyncRecReferral = repoReferral.getNotSyncDataCount(); // get count for not sync data

        // Colours each unsynced label before its text is set below.
        changeUnsyncedStatusColor(unsyncRecChild, R.id.childIno_unsynceddata_count);
        changeUnsyncedStatusColor(unsyncRecFollowup, R.id.followup_unsynceddata_count);
        changeUnsyncedStatusColor(unsyncRecReferral, R.id.refarral_unsynceddata_count);

        // set sync data count
        dt.ui.textView.set(R.id.childInfoSyncCount, String.valueOf(childInfoObject.length));
        dt.ui.textView.set(R.id.followupSyncCount, String.valueOf(followObject.length));
        dt.ui.textView.set(R.id.refarralSyncCount, String.valueOf(referralObject.length));


        // set not sync data count
        dt.ui.textView.set(R.id.childIno_unsynceddata_count, unsyncRecChild + " " + dt.gStr(R.string.unsync_data));
        dt.ui.textView.set(R.id.followup_unsynceddata_count, unsyncRecFollowup + " " + dt.gStr(R.string.unsync_data));
        dt.ui.textView.set(R.id.refarral_unsynceddata_count, unsyncRecReferral + " " + dt.gStr(R.string.unsync_data));

        // set all data count
        dt.ui.textView.set(R.id.childIno_data_count, repoChild.getAllDataCount() + " " + dt.gStr(R.string.total_info)); // all data count
        dt.ui.textView.set(R.id.followup_data_count, repoFollowup.getAllDataCount() + " " + dt.gStr(R.string.total_info)); // all data count
        dt.ui.textView.set(R.id.referral_data_count, repoReferral.getAllDataCount() + " " + dt.gStr(R.string.total_info)); // all data count

        // for followup
        dt.ui.textView.set(R.id.first_followup_count, String.valueOf(repoFollowup.getRecordCount("FollowUpTypeId = '1' ", 0)));
        dt.ui.textView.set(R.id.second_followup_count, String.valueOf(repoFollowup.getRecordCount("FollowUpTypeId = '2' ", 0)));
        dt.ui.textView.set(R.id.third_followup_count, String.valueOf(repoFollowup.getRecordCount("FollowUpTypeId = '3' ", 0)));


    }

    // <---------------------------------- ON Activity Resume Section ------------------------------------->
    @Override
    public void onResume() {
        super.onResume();
        // Both local actions share one receiver, so its handler must check the action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter(Constants.PUSH_NOTIFICATION));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("SyncData"));
        // Also listens for Wi-Fi and connectivity changes through the inherited helper.
        registerReceivers("android.net.wifi.STATE_CHANGE", "android.net.conn.CONNECTIVITY_CHANGE");

    }

    // <-------------------------------- End ON Activity Resume Section ------------------------------------->

    // <---------------------------------- ON Activity Pause Section ------------------------------------->
    @Override
    public void onPause() {
        // Removes the local registrations and then the context-level one from registerReceivers,
        // matching onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

    // <-------------------------------- End ON Activity Pause Section ------------------------------------->

    public void changeUnsyncedStatusColor(int unsyncedRecordCount, int unsyncedColorId) {
        // Zero pending rows show in grey; any other count shows in red.
        if (unsyncedRecordCount == 0)
            dt.ui.textView.color(unsyncedColorId, R.color.mdtp_light_gray);
        else
            dt.ui.textView.color(unsyncedColorId, R.color.md_red_A400);
    }
}
