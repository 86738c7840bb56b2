/*
 * Shows how many district, upazila, union and village rows are stored locally, as a four-row list.
 * Tapping a row opens a dialog listing that level's rows. The menu's download action fetches the
 * user's geo data into all four repositories. When a "FetchData" broadcast arrives, a message
 * built from its status is shown and the counts are re-read into the same dataList the adapter
 * holds. On first run, when "UserGeo" has not been downloaded, closing the success alert goes to
 * MainActivity. The parent layout's height is stored in preferences once, after the first layout
 * pass.
 */
package kmc.health.savethechildren.bangladesh.activities.settings;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;

import java.util.ArrayList;
import java.util.Arrays;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.settings.GeoSettings;

public class SettingsGeoActivity extends BaseActivity<GeoSettings> {

    //parent layout reference
    public LinearLayout mScreenParent;
    //adapters
    LinkAdapter<GeoSettings> recordListAdapter;

    //models for repository
    Repository<District> repoDistrict = new Repository<>(this, new District());
    Repository<Upazila> repoUpazila = new Repository<>(this, new Upazila());
    Repository<Unions> repoUnions = new Repository<>(this, new Unions());
    Repository<Village> repoVillage = new Repository<>(this, new Village());

    /**
     * Filled in a fixed order: district, upazila, union, village. Positions 0–3 in the click
     * handler depend on this order.
     */
    ArrayList<GeoSettings> dataList = new ArrayList<>();

    //for check is this first time
    public boolean isFirstTime = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        super.register(this, R.string.location_settings);

        // Only registers a layout listener here; the height is stored later, once the first layout
        // pass has run.
        getParentViewSize();
        //get all table list
        getGeoSettingsList();

        initRecycler();

        //first time when user geo has not been downloaded yet
        if(!super.alreadyDownload("UserGeo")){
            isFirstTime = true;
        }


        super.initOnlyBroadCast(true, false, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String type, String tblName, String recTitle, boolean response, String msg) {
                if (type.equals("FetchData")) {
                  String message;
                    // The message is the record title plus a text chosen by response and msg. For
                    // example, response true with msg "Empty" gives "<recTitle> " plus
                    // fetch_empty_text. Any unrecognised msg in either branch falls back to the
                    // finished text.
                    if(response){
                        if(msg.equals("Success")){
                            message = recTitle +" "+ getString(R.string.fetch_sucess_text);
                        }else if(msg.equals("Saved")){
                            message = recTitle +" "+ getString(R.string.fetch_saved_text);
                        }else if(msg.equals("Empty")){
                            message = recTitle +" "+ getString(R.string.fetch_empty_text);
                        }else {
                            message = recTitle +" "+ getString(R.string.fetch_finished_text);
                        }
                    }else{
                        if(msg.equals("Failure")){
                            message = recTitle +" "+ getString(R.string.fetch_failed_text);
                        }else if(msg.equals("NotSaved")){
                            message = recTitle +" "+ getString(R.string.fetch_not_saved_text);
                        } else if(msg.equals("Partial")){
                            message = recTitle +" "+ getString(R.string.fetch_partial_text);
                        }else {
                            message = recTitle +" "+ getString(R.string.fetch_finished_text);
                        }
                    }
                    if(response){
                        dt.alert.showSuccess(dt.gStr(R.string.great), message, dt.gStr(R.string.thanks));
                        // The listener only acts when the alert is closed, and navigates only on
                        // first run, so later fetches stay on this screen.
                        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                            @Override
                            public void onAlertClick(boolean isCloseAction) {
                                if(isFirstTime){
                                    dt.activity.call(MainActivity.class, "");
                                }
                            }
                        });
                    }else{
                        dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), message);
                    }
                    // getGeoSettingsList rebuilds and returns the same dataList object, so the
                    // counts refresh without replacing the adapter's list.
                    recordListAdapter.setItems(getGeoSettingsList());
                    recordListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    public void getParentViewSize() {
        mScreenParent = findViewById(R.id.parent_layout);
        ViewTreeObserver vto = mScreenParent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // The height is read in the first global layout pass, when the view has been
                // measured.
                int mParentHeight = mScreenParent.getHeight();

                dt.pref.set("screenHeight", mParentHeight);

                // The listener is removed after its first run so the height is stored once, not on
                // every layout. removeOnGlobalLayoutListener exists from API 16 (Jelly Bean);
                // older versions use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mScreenParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mScreenParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public ArrayList<GeoSettings> getGeoSettingsList() {
        // Cleared and refilled in place rather than replaced, because the adapter keeps a
        // reference to this list. Each count comes from a fresh query of its table.
        dataList.clear();
        dataList.add(new GeoSettings(getString(R.string.settings_district), repoDistrict.getAllDataCount()));
        dataList.add(new GeoSettings(getString(R.string.settings_city), repoUpazila.getAllDataCount()));
        dataList.add(new GeoSettings(getString(R.string.settings_city_ward), repoUnions.getAllDataCount()));
        dataList.add(new GeoSettings(getString(R.string.settings_city_para), repoVillage.getAllDataCount()));
        return dataList;
    }

    public void initRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView,
                dataList, R.layout.adapter_settings_geo_list,
                R.id.deleteRec, 2, 1, R.drawable.ic_action_anc);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int pos) {
                // pos follows the order of dataList; each case reads every row of that level,
                // using an empty condition, and shows them with its own row layout. Positions
                // outside 0–3 do nothing.
                switch (pos) {
                    case 0:
                        District[] districts = repoDistrict.getAll("", District[].class);
                        ArrayList<District> districtArrayList = new ArrayList<>(Arrays.asList(districts));

                        dt.ui.listDialog(dataList.get(pos).getItemName(),
                                R.layout.settings_geo_list_dialog, R.id.mRecylerView2,
                                districtArrayList, R.layout.adapter_settings_geo_district);
                        break;
                    case 1:
                        Upazila[] upazilas = repoUpazila.getAll("", Upazila[].class);
                        ArrayList<Upazila> upazilaArrayList = new ArrayList<>(Arrays.asList(upazilas));

                        dt.ui.listDialog(dataList.get(pos).getItemName(),
                                R.layout.settings_geo_list_dialog, R.id.mRecylerView2,
                                upazilaArrayList, R.layout.adapter_settings_geo_upazila);
                        break;
                    case 2:
                        Unions[] unions = repoUnions.getAll("", Unions[].class);
                        ArrayList<Unions> unionArrayList = new ArrayList<>(Arrays.asList(unions));

                        dt.ui.listDialog(dataList.get(pos).getItemName(),
                                R.layout.settings_geo_list_dialog, R.id.mRecylerView2,
                                unionArrayList, R.layout.adapter_settings_geo_union);
                        break;
                    case 3:
                        Village[] villages = repoVillage.getAll("", Village[].class);
                        ArrayList<Village> villageArrayList = new ArrayList<>(Arrays.asList(villages));

                        dt.ui.listDialog(dataList.get(pos).getItemName(),
                                R.layout.settings_geo_list_dialog, R.id.mRecylerView2,
                                villageArrayList, R.layout.adapter_settings_geo_village);
                }
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register mBroadcastReceiver to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // Shows a warning text and then a progress text, and fetches under the "UserGeo"
                // key into all four geo repositories. The geo packet is null here, unlike the
                // referral list's fetch.
                dt.api.genericFetch(dt.gStr(R.string.geo_fetch_warning_text), dt.gStr(R.string.fetch_fetching_text),
                        "UserGeo", R.string.location,
                        null, new Repository[]{repoDistrict, repoUpazila, repoUnions, repoVillage}, true);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Once the "UserGeo" preference is true, back goes to MainActivity. Before that, it falls
        // back to the inherited back handling.
        if(dt.pref.getBoolean("UserGeo")){
            dt.activity.call(MainActivity.class, "");
        }else {
            super.onBackPressed();
        }
    }
}
