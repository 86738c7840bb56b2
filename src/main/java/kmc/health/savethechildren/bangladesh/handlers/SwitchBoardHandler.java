/*
 * Defines what the home menu and the sync list contain, acting as the fragment listener.
 * onConfigMain appends four home items, and onConfigSync appends one sync entry for BenInfo. Both
 * click callbacks are empty. getHivInfo and getFswInfo build sub-menus of seven and five items,
 * each with the same icon and an empty class array.
 */
package kmc.health.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.onboarding.HomeItem;
import kmc.health.savethechildren.bangladesh.models.onboarding.HomeSubItem;
import kmc.health.savethechildren.bangladesh.models.onboarding.SyncItem;
import kmc.health.savethechildren.bangladesh.models.registration.BenInfo;

public class SwitchBoardHandler implements BaseFragment.onFragmentListener {
    DroidTool dt = null;

    public SwitchBoardHandler(DroidTool dt){
        this.dt = dt;
    }

    @Override
    public void onConfigMain(ArrayList<HomeItem> itemList) {

        // Items are appended, not replaced, so the caller should pass an empty list. Only the
        // registration item carries a model class (BenInfo); the other three pass empty arrays.
        itemList.add(new HomeItem(dt,R.drawable.aids,R.string.hiv_info,new Class[0]));
        itemList.add(new HomeItem(dt,R.drawable.intersex,R.string.sex_info,new Class[0]));
        itemList.add(new HomeItem(dt,R.drawable.registration,R.string.registration,new Class[] {BenInfo.class}));
        itemList.add(new HomeItem(dt,R.drawable.ic_main_video,R.string.app_info,new Class[0]));

    }

    @Override
    public void onConfigSync(ArrayList<SyncItem> syncList) {

        // The "BenInfo" string and BenInfo.class go together in this entry; the four trailing
        // arrays are all empty.
        syncList.add(new SyncItem(dt,R.drawable.ic_registration,R.string.registration,
                "BenInfo",
                new Class[] {BenInfo.class},
                new Class[]{},
                new String[] {},
                new String[]{}));
    }

    /**
     * Both click callbacks do nothing, so clicks routed through this listener have no effect here.
     */
    @Override
    public void onMainItemClick(int itemId) {
    }

    @Override
    public void onSubItemClick(int subItemId) {

    }


    /**
     * Builds seven entries in order from hiv_info_1 to hiv_info_7; a new list is created on each
     * call.
     */
    public ArrayList<HomeSubItem> getHivInfo (){
        ArrayList<HomeSubItem>  subMenu= new ArrayList<>();
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_1,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_2,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_3,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_4,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_5,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_6,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.hiv_info_7,new Class[0]));
        return subMenu;
    }

    /**
     * Builds five entries in order from reproduction_info_1 to reproduction_info_5.
     */
    public ArrayList<HomeSubItem> getFswInfo(){
        ArrayList<HomeSubItem>  subMenu= new ArrayList<>();
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.reproduction_info_1,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.reproduction_info_2,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.reproduction_info_3,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.reproduction_info_4,new Class[0]));
        subMenu.add(new HomeSubItem(dt,R.drawable.ic_action_description,R.string.reproduction_info_5,new Class[0]));
        return subMenu;
    }

}
