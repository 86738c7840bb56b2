/*
 * Shows the home menu. SwitchBoardHandler first fills itemList, then BaseFragment's initListMain
 * binds that list to the home recycler view using the home_menu_item row layout and a final
 * argument of 2.
 */
package kmc.health.savethechildren.bangladesh.fragments;

import android.os.Bundle;
import android.view.View;

import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import kmc.health.savethechildren.bangladesh.models.onboarding.HomeItem;

public class HomeFragment extends BaseFragment<HomeItem> {

    LinkAdapter<HomeItem> listAdapter;
    ArrayList<HomeItem> itemList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must be filled before the adapter is built, because the adapter and setItems
        // both receive this same list instance.
        new SwitchBoardHandler(dt).onConfigMain(itemList);

        listAdapter = initListMain("Home",
                R.id.mRecyclerViewHome, R.layout.home_menu_item,
                itemList,
                2);
        listAdapter.setItems(itemList);
    }
}
