/*
 * Shows follow-up visits as a paged, searchable list with each child's name, and opens the
 * follow-up form for a tapped row or a new record. onCreate restores the saved geo selection,
 * wires the search panel, builds the recycler, loads the first page, then hooks scrolling and the
 * FetchData broadcast, and each of these paths ends in LoadList. The shared sqlStatement field
 * keeps the current filter so that later pages use the same WHERE text. InitRecycler must run
 * before the first LoadList, since LoadList calls notifyDataSetChanged on the adapter that
 * InitRecycler captures.
 */
package kmc.health.savethechildren.bangladesh.activities.followup;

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
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUpList;
import kmc.health.savethechildren.bangladesh.utils.FollowupSearchPanel;

public class FollowUpListActivity extends BaseActivity<FollowUpList> {
    /**
     * Taken from the item list in InitRecycler; stays null until then, so LoadList must not run
     * before it.
     */
    LinkAdapter<FollowUpList> recordListAdapter;
    /**
     * Rows on screen in display order; LoadList appends to it when paging and replaces it on a
     * fresh load.
     */
    ArrayList<FollowUpList> visitListArray = new ArrayList<>();
    /**
     * Follow-up table, used for local deletes and for the download request.
     */
    Repository<FollowUp> repo = new Repository<>(this, new FollowUp());
    /**
     * Reads the joined list rows, using FollowUpList as the row shape.
     */
    Repository<FollowUpList> repoList = new Repository<>(this, new FollowUpList());
    FollowupSearchPanel searchPanel;
    /**
     * Set by the two search callbacks and cleared by refresh.
     */
    boolean searching = false; // search config

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_list);

        super.register(this, R.string.followup);

        // For GeoCode
        onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String geoCode, String splitGeoCode, String geoWithRcCode, String geoText) {
                saveGeoInPref();
            }
        });

        // Restores the last saved geo selection; with no DistrictCode stored, the geo fields stay
        // unset.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"));

        searchPanel = new FollowupSearchPanel(dt, geoManager);
        searchPanel.setPanelListener( new FollowupSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String searchText) {
                searching = true;
                // Kept so onScroll pages with the same filter; the text becomes the WHERE
                // condition inside LoadList.
                sqlStatement = searchText;
                LoadList(false, searchText, 0);
            }

            @Override
            public void onFilterSearchClick(String searchText) {
                searching = true;
                sqlStatement = searchText;
                LoadList(false, searchText, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                // Clearing the filter and starting again at cursor 0 reloads the full first page.
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel();

        InitRecycler();

        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new BaseActivity.onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                // Passes the last row's RecordId as the paging cursor; because rows are sorted by
                // RecordId descending, that is the smallest id shown so far.
                LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
            }
        });

        // For broadcast
        super.initOnlyBroadCast(true, true, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String broadcastType, String tableName, String itemName, boolean isSuccess, String message) {
                // A finished download may have added rows, so the list restarts from its first
                // page with no filter.
                if (broadcastType.equals("FetchData")) {
                    sqlStatement = "";
                    LoadList(false, "", 0);
                }
            }
        });
    }

    // <----------------------------------- Class Background Work ------------------------------------->
    public void InitRecycler() {
        // Binds visitListArray to the recycler with the follow-up row layout and the deleteRec
        // view.
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_follow_up, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object itemObj, int pos) {
                // Opens the form with the tapped row's RecordId as text, which addNewRecord leaves
                // empty for a new record.
                dt.activity.call(FollowUpActivity.class, Long.toString(((FollowUpList) itemObj).getRecordId()), false);
            }
        });

        // Remove record locally only if it is not yet on the server
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // The return value tells the item list whether the swipe removed the row; false
                // leaves it in place.
                boolean isRemovedLocal = false; //local remove
                FollowUpList rec = visitListArray.get(pos);
                // Only rows never uploaded (ServerRecordId 0 or less) are deleted; a row with
                // ServerRecordId 57 stays and the swipe returns false.
                if (rec.getServerRecordId() <= 0) {
                    // The row leaves the in-memory list and the FollowUp table together, so the
                    // screen and the database stay in step.
                    visitListArray.remove(pos);
                    repo.remove("RecordId = " + rec.getRecordId(), null);

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    // Shows the empty message once the last row is swiped away.
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);

                    isRemovedLocal = true;
                }
                return isRemovedLocal;
            }
        });

        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    private void LoadList(boolean isLoadMore, String sqlLine, long recordId) {
        // Inner join on ChildID cast to integer, so text ids such as "007" and "7" match;
        // follow-ups with no matching child are left out.
        sqlLine = "Inner JOIN ChildInfo On CAST(FollowUp.ChildID AS INTEGER) = CAST(ChildInfo.ChildID AS INTEGER) WHERE "+sqlLine;
        String sortBy = " FollowUp.RecordId DESC";
        String groupBy = "";
        String displayFields = " FollowUp.RecordId, FollowUp.ServerRecordId, FollowUp.ChildID, ChildInfo.ChildName, FollowUp.VisitDate , FollowUp.Status";

        repoList.addInCustomTableMap("FollowUpList", "FollowUp");

        // The sort, the RecordId cursor column and the load-more flag go to the inherited query
        // builder together with the WHERE text.
        String sql = querySqlStatement(isLoadMore, sqlLine, "FollowUp.RecordId", recordId, groupBy, sortBy);
        FollowUpList[] visitList = repoList.getAllWithColumnTableName(displayFields, sql, FollowUpList[].class);

        if (isLoadMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(visitList)));
        } else {
            // The old list is emptied and the adapter told before the field points at the new
            // array.
            visitListArray.clear();
            recordListAdapter.notifyDataSetChanged();
            visitListArray = new ArrayList<>(Arrays.asList(visitList));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // setItems runs only when rows exist; on an empty result the clear above and the no-record
        // message change the screen.
        if (visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Resets the inherited loading flag once the rows are in place.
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
                // Requests follow-up downloads for the current split geo code, passing the count
                // of rows not yet synced and the FollowUp repository as the target.
                dt.api.fetch(repo.getNotSyncDataCount(), "FollowUp", 10, R.string.ben_info, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo});
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity.
        dt.activity.call(MainActivity.class, "");
    }
    // <----------------------------------- End Class Background Work ------------------------------------->


    // <----------------------------------- Broadcast Section ------------------------------------->
    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is visible, so the FetchData refresh in onCreate runs
        // only while the list is on screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
    // <------------------------------End Broadcast Section ------------------------------------->

    public void addNewRecord(View view) {
        dt.activity.call(FollowUpActivity.class, "", false);
    }
}
