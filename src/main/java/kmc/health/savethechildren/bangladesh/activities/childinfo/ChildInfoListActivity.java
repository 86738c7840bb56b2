/*
 * Shows a paged, searchable list of child records read from the ChildInfo table and lets the user
 * open, add, swipe-delete or download them. onCreate sets up the geo selector, the search panel,
 * the recycler and a scroll listener, and each of these calls LoadList with a WHERE fragment and,
 * when paging, the RecordId of the last row shown. LoadList either replaces or extends
 * visitListArray, and the adapter and the swipe handler both index into that list. A local
 * "FetchData" broadcast is received only between onStart and onStop and triggers a full reload.
 */
package kmc.health.savethechildren.bangladesh.activities.childinfo;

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
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildList;
import kmc.health.savethechildren.bangladesh.utils.CommonSearchPanel;

public class ChildInfoListActivity extends BaseActivity<ChildList> {

    /**
     * Rows currently on screen. A fresh load replaces this list with a new object and a scroll
     * load appends to it, so LoadList hands it back to the adapter through setItems after each
     * load.
     */
    ArrayList<ChildList> visitListArray = new ArrayList<>();
    /**
     * Deletes and the unsynced-row count for downloads go through this ChildInfo repository, while
     * repoList reads the same table in the shorter ChildList shape.
     */
    Repository<ChildInfo> repo = new Repository<>(this, new ChildInfo());
    Repository<ChildList> repoList = new Repository<>(this, new ChildList());
    CommonSearchPanel searchPanel;
    LinkAdapter<ChildList> recordListAdapter;
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_list);
        //register the activity with the base
        super.register(this, R.string.child_info);
        //for geo code change interface
        onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String cGeoCode, String cSplitedGeo, String cGeoCodeWithRcCode, String cGeoCodeText) {
                //save in shared pref
                saveGeoInPref();
            }
        });

        // Restores the stored geo selection only when a district code is present, so the four
        // codes are set together or not at all.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode")
                    , dt.pref.getString("UpazilaCode")
                    , dt.pref.getString("UnionCode")
                    , dt.pref.getString("VillageCode")
            );
        }

        searchPanel = new CommonSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new CommonSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String input) {
                searching = true;
                // The input is kept in sqlStatement so that later scroll-triggered page loads
                // reuse the same filter. LoadList places it after WHERE.
                sqlStatement = input;
                LoadList(false, input, 0L);
            }

            @Override
            public void onFilterSearchClick(String input) {
                searching = true;
                sqlStatement = input;
                LoadList(false, input, 0L);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0L);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel();

        // InitRecycler has to run before the first LoadList, because LoadList calls
        // notifyDataSetChanged on recordListAdapter, which InitRecycler assigns.
        InitRecycler();
        LoadList(false, "", 0L);

        // list load..
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).
                setListManagerListener(new BaseActivity.onCustomListManagerCalled() {
                    @Override
                    public void onScroll() {
                        // The last shown row's RecordId is passed as the paging cursor. Rows are
                        // sorted by RecordId DESC, so if the last row shown has id 120, the next
                        // page is read relative to 120.
                        LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                    }
                });

        super.initOnlyBroadCast(true, true, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String calledFor, String tableName, String title, boolean status, String msg) {
                if (calledFor.equals("FetchData")) {
                    sqlStatement = "";
                    LoadList(false, "", 0L);
                }
            }
        });
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView,
                visitListArray, R.layout.adapter_recycler_style_child_info, R.id.deleteRec,
                1, R.drawable.ic_action_ben);
        //Listeners
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object tObject, int position) {
                // The RecordId is passed as a string, while addNewRecord opens the same screen
                // with an empty string.
                dt.activity.call(ChildInfoActivity.class, Long.toString(((ChildList) tObject).getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                boolean isRowDeleted = false;
                ChildList rec = visitListArray.get(position);
                // only records not yet synced to the server can be deleted
                if (rec.getServerRecordId() <= 0L) {
                    visitListArray.remove(position);
                    // The row is removed from the list before the adapter is notified, and the
                    // ChildInfo row is deleted by its local RecordId. The method's return value
                    // reports whether the removal happened.
                    repo.remove("RecordId = " +
                            rec.getRecordId(), null);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    isRowDeleted = true;
                }

                return isRowDeleted;
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;

    }

    private void LoadList(boolean isLoadMore, String sqlLine, long lastItemId) {
        // The sqlLine text follows WHERE unchanged, and querySqlStatement combines that clause
        // with the RecordId cursor, grouping and sort order.
        String where = " WHERE " + sqlLine;
        String sortBy = " RecordId DESC";
        String groupby = "";
        String select = " RecordId, ServerRecordId, ChildID, ChildName, DOB, BirthPlace, Gender, Status ";

        //map the ChildList model onto the ChildInfo table
        repoList.addInCustomTableMap("ChildList", "ChildInfo");
        ChildList[] mList = repoList.getAllWithColumnTableName(select,
                querySqlStatement(isLoadMore, where, "RecordId",
                        lastItemId, groupby, sortBy), ChildList[].class);

        if (!isLoadMore) {
            // The old list is cleared and the adapter notified before the new list is swapped in.
            // If the query returns nothing, setItems is skipped, but the adapter still holds this
            // cleared list and so shows no rows.
            visitListArray.clear();
            recordListAdapter.notifyDataSetChanged();
            visitListArray = new ArrayList<>(Arrays.asList(mList));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        } else {
            // Appending keeps the existing positions stable, so swipe positions from earlier pages
            // still match visitListArray.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(mList)));
        }
        if (visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited isLoading flag once the rows are in place.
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
                // The download is told how many local rows are still unsynced and is given the
                // current split geo code as its filter packet.
                dt.api.fetch(repo.getNotSyncDataCount(), "ChildInfo", 10, R.string.child_info,
                        dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo});
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered here and removed in onStop, so FetchData reloads only happen
        // while the list is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mBroadcastReceiver
                , new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

        super.onStop();
    }


    public void addNewRecord(View view) {
        // Opens ChildInfoActivity with an empty id instead of a RecordId, unlike a row click.
        dt.activity.call(ChildInfoActivity.class,"");
    }
}
