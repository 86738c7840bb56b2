/*
 * Shows the sync tab as a one-column list. onViewCreated fills syncList through
 * SwitchBoardHandler.onConfigSync and binds it with initListMain. It then routes row taps to
 * syncItem, which passes the row's table name, title, master and detail tables and their
 * parameters to dt.api.syncRecord.
 */
package kmc.health.savethechildren.bangladesh.fragments;

import android.os.Bundle;
import android.view.View;

import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import kmc.health.savethechildren.bangladesh.models.onboarding.SyncItem;

/**
 * Sync tab: the SyncItems of SwitchBoardHandler.onConfigSync; tapping a row syncs its table.
 */
public class SyncFragment extends BaseFragment<SyncItem> {

    ArrayList<SyncItem> syncList;
    LinkAdapter<SyncItem> listAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sync;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is filled before initListMain, so the adapter has its rows from the start;
        // SwitchBoardHandler uses the dt that onCreateView already set.
        syncList = new ArrayList<>();
        new SwitchBoardHandler(dt).onConfigSync(syncList);
        // A span count of 1 puts one row on each line of the grid.
        listAdapter = initListMain("Sync", R.id.mRecyclerViewSync, R.layout.sync_menu_item, syncList, 1);
        listAdapter.clickListener = new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {
                // The cast holds because this adapter was bound to syncList, which holds
                // SyncItems.
                syncItem((SyncItem) item);
            }
        };
    }

    public void syncItem(SyncItem item) {
        dt.api.syncRecord(item.TableName, item.ItemTitle, item.masterTables, item.detailTables, item.masterParams, item.detailParams);
    }
}
