/*
 * Lists the locally stored child referral records, newest first, and loads them in pages. The
 * search panel's callbacks store their filter in sqlStatement and reload from the start. Scrolling
 * appends the next page after the last loaded RecordId, and a "FetchData" broadcast clears the
 * filter and reloads. visitListArray is the shared list that the loader, the swipe-to-delete
 * handler and the adapter all work on, so each change to it is followed by an adapter refresh.
 */
package kmc.health.savethechildren.bangladesh.activities.referral;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;

import java.util.ArrayList;
import java.util.Arrays;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.utils.ReferelSearchPanel;

public class ChildReferralListActivity extends BaseActivity<ChildReferral>{

    //ui model list array
    ArrayList<ChildReferral> visitListArray = new ArrayList<>();

    //repository for child referral records
    Repository<ChildReferral> repo = new Repository<>(this, new ChildReferral());

    //store record list adapter
    LinkAdapter<ChildReferral> recordListAdapter;

    /**
     * Built in onCreate from dt and geoManager; its callbacks are the only places that change the
     * active filter besides the broadcast handler.
     */
    ReferelSearchPanel searchPanel;

    //searching flag
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_referral_list);
        super.register(this, R.string.refer_info);

        //listen when user selects location or change his location
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String geoCode, String splitGeoCode, String geoWithRcCode, String geoText) {
                saveGeoInPref();
            }
        });

        /*
        * only set geocode value when a district is stored in preferences
        * */
        if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
        super.setGeoValue(
                dt.pref.getString("DistrictCode"),
                dt.pref.getString("UpazilaCode"),
                dt.pref.getString("UnionCode"),
                dt.pref.getString("VillageCode"));


        //search panel init here
        searchPanel = new ReferelSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new ReferelSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String searchString) {
                searching = true;
                // The filter is kept in sqlStatement so that later scroll-triggered page loads
                // reuse the same condition.
                sqlStatement = searchString;
                LoadList(false, searchString, 0);
            }
            @Override
            public void onFilterSearchClick(String searchString) {
                searching = true;
                sqlStatement = searchString;
                LoadList(false, searchString, 0);
            }
            @Override
            public void onRefreshClick() {
                searching = false;
                // Clearing sqlStatement here also makes later appended pages unfiltered.
                sqlStatement = "";
                LoadList(false, "", 0);
            }
            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel();




        // This must run before the first LoadList, because LoadList calls recordListAdapter, which
        // is only assigned at the end of InitRecycler.
        InitRecycler();


        //load list first time from db
        LoadList(false, "", 0);

        //generic list manager, loads more records when the list is scrolled
        super.ListManager(recordListAdapter,
                dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                // Passes the RecordId of the last row shown as the page cursor, with LoadMore true
                // so the new rows are appended instead of replacing the list.
                LoadList(true, sqlStatement, visitListArray.get( visitListArray.size() - 1).getRecordId());
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String type, String tblName, String recTitle, boolean response, String msg) {
                // Only "FetchData" broadcasts cause a reload; the filter is dropped so that newly
                // fetched rows are visible.
                if (type.equals("FetchData")) {
                    sqlStatement = "";
                    LoadList(false, sqlStatement, 0);
                }
            }
        });
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView,
                visitListArray, R.layout.adapter_recycler_style_child_refferal,
                R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int pos) {
                // Opens the editor with the row's RecordId as a string; addNewRecord passes an
                // empty string instead.
                dt.activity.call(ChildReferralActivity.class, Long.toString( ((ChildReferral) object).getRecordId() ));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                boolean remove = false;
                ChildReferral rec = visitListArray.get(pos);
                //only records not yet synced to the server can be deleted
                if(rec.getServerRecordId() <= 0) {
                    visitListArray.remove(pos);
                    // The database row is deleted by its local RecordId after the in-memory row is
                    // removed, so the list and the table stay in step.
                    repo.remove("RecordId = " + rec.getRecordId(), null);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,
                            R.id.mRecylerView, R.id.mNoDataMessage);
                    remove = true;
                }
                return remove;
            }
        });
        // The adapter is taken from ItemList after set() so that LoadList and the ListManager
        // refresh the same instance.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    /**
     * LoadMore true appends a page after lastLoadedId. False replaces the whole list, as used on
     * first load, search, refresh and fetch.
     */
    private void LoadList(boolean LoadMore,
                          String sqlLine, long lastLoadedId){
        String sqlWhere = " WHERE " + sqlLine;
        //order by DESC if need to sort descending (latest first) else for ASC
        String orderBy = " RecordId DESC";
        //if need row id then please mention row id name in group by else empty
        String groupBy = "";
        String columns = " RecordId, ServerRecordId, ChildName,MotherName, DOB, Gender,ReferralDate, Status ";

        // Builds the final query from the WHERE clause, the RecordId key column, the cursor, the
        // empty group-by and the descending order. Only the listed columns are read into each
        // ChildReferral.
        String line = querySqlStatement(LoadMore, sqlWhere, "RecordId", lastLoadedId, groupBy, orderBy);
        ChildReferral[] childReferrals = repo.getAllWithColumnTableName(columns, line, ChildReferral[].class);
        for(int i=0; i<childReferrals.length; i++){
            // Names are trimmed first, so a whitespace-only name such as "  " becomes "" and is
            // shown as the not-applicable text.
            if(TextUtils.isEmpty(childReferrals[i].getChildName().trim()))
                childReferrals[i].setChildName( dt.gStr(R.string.not_applicable) );
            if(TextUtils.isEmpty(childReferrals[i].getMotherName().trim()))
                childReferrals[i].setMotherName( dt.gStr(R.string.not_applicable) );
        }
        if(LoadMore)
            visitListArray.addAll(new ArrayList<>(Arrays.asList(childReferrals)));
        else {
            visitListArray.clear();
            // The old list is emptied and the adapter notified before the field is pointed at a
            // new list. The new list reaches the adapter through setItems below.
            recordListAdapter.notifyDataSetChanged();
            visitListArray = new ArrayList<>(Arrays.asList(childReferrals));

            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,
                    R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // For an empty result, setItems is skipped, and the adapter keeps the old list, already
        // cleared and notified above.
        if(visitListArray.size() > 0){
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited isLoading flag once the page is applied.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // The fetch is passed the count of unsynced referrals, the table name, the geo
                // packet built from the selected split geo code, and this repository.
                dt.api.fetch(repo.getNotSyncDataCount(),
                        "ChildReferral", 10, R.string.referral,
                        dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo});
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of the default back behaviour.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected void onStart() {
        // The receiver is registered for "FetchData" only while the activity is visible; onStop
        // unregisters it before calling super.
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

    public void addNewRecord(View view){
        // Opens the referral editor with an empty id, unlike row clicks, which pass a RecordId.
        dt.activity.call(ChildReferralActivity.class, "");
    }

}
