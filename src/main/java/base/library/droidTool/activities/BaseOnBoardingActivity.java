/*
 * Hosts three tabs whose action-bar titles and fragments come from OnBoardHandler, under a toolbar
 * and drawer set up by the base class. showTab swaps the fragment each time a tab is selected, and
 * drawer taps go to the same handler.
 */
package base.library.droidTool.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.handlers.OnBoardHandler;

/**
 * Tabbed host (0 sync, 1 home, 2 data summary) with the drawer of BaseOnBoardingSingleActivity;
 * OnBoardHandler titles the tabs and gives their fragments. Opens on tab 1 unless the extra is "0" or "2".
 */
public class BaseOnBoardingActivity extends BaseOnBoardingSingleActivity {

    /**
     * Supplies each tab's title and fragment, and handles drawer items.
     */
    public interface onBoardListener {
        void onTabReady(ActionBar actionbar, int position);

        Fragment onTabSwitched(int position);

        void onDrawerMenuSelect(int menuId);
    }

    public onBoardListener listener;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before register and initNavigationDrawer look up the toolbar and
        // drawer views.
        setContentView(R.layout.activity_on_boarding);
        listener = new OnBoardHandler(dt);
        register(this, R.id.toolbar, R.string.kmc_title, R.string.default_bangla_font);
        // Runs after register, so the drawer toggle is attached to the toolbar that register
        // installed.
        initNavigationDrawer(R.id.navigation_view, R.id.drawer, R.id.mNavTitle, R.id.mNavSubTitle, R.id.mNavFooter);
        setHeaderFooterContent(dt.pref.getString("userFullName"), dt.pref.getString("userDesignation"),
                dt.gStr(R.string.app_version) + " : " + dt.tools.getAppVersionName() + "(" + dt.tools.getAppVersionCode() + ")");

        tabLayout = findViewById(R.id.tabs);
        int[] titles = {R.string.server_sync_toolbar, R.string.registers_home_toolbar, R.string.data_summery_toolbar};
        // Tabs are added unselected, so the select call below fires onTabSelected and shows the
        // first fragment.
        for (int title : titles) tabLayout.addTab(tabLayout.newTab().setText(title), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        String extra = dt.extra();
        // Any other extra, including "", opens tab 1; for example, "2" opens the data summary tab.
        int start = extra.equals("0") ? 0 : extra.equals("2") ? 2 : 1;
        tabLayout.getTabAt(start).select();
    }

    /** Titles the action bar for the tab and puts its fragment into tab_container. */
    public void showTab(int position) {
        listener.onTabReady(getSupportActionBar(), position);
        Fragment fragment = listener.onTabSwitched(position);
        // A null fragment leaves the current content in place; only the title changes.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.tab_container, fragment).commit();
    }

    @Override
    protected void onDrawerItemSelected(int menuId) {
        // Overrides the base default so drawer taps reuse this activity's handler instead of a new
        // one per tap.
        listener.onDrawerMenuSelect(menuId);
    }
}
