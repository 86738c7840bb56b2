/*
 * Starts the tabbed onboarding host after a login with geography set, then checks the three tabs,
 * the Home grid, the Data summary chart and the Server sync list. It also checks what a tap on the
 * chart's more-info button and on a sync row leads to. The string passed to start picks the first
 * tab: with an empty string the host opens on the middle tab, and with "0" it opens on Server
 * sync.
 */
package kmc.health.savethechildren.bangladesh.library;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;

import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.activities.InternetDataUsagesActivity;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tabbed host with OnBoardHandler (titles, Home grid, Sync list, Data summary chart). */
public class OnBoardingTabsTest extends AppTestBase {

    /**
     * Reads the ItemTitle text of the row at pos. findViewHolderForAdapterPosition returns null
     * for a row that has not been laid out, so pos must be a visible row or this throws a
     * NullPointerException.
     */
    static String title(RecyclerView list, int pos) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ItemTitle)).getText().toString();
    }

    @Test
    public void tabsShowHomeGridAndChartWhoseMoreInfoOpensInternetUsage() {
        loggedInWithGeo();
        BaseOnBoardingActivity a = start(BaseOnBoardingActivity.class, "");
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Server sync", tabs.getTabAt(0).getText().toString());
        assertEquals("Data summary", tabs.getTabAt(2).getText().toString());
        // Position 1 is the Home tab, which is why the action bar title reads Home although the
        // text of tab 1 is not checked.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("Home", a.getSupportActionBar().getTitle().toString());
        RecyclerView home = a.findViewById(R.id.mRecyclerViewHome);
        assertEquals(4, home.getAdapter().getItemCount());
        assertEquals("HIV info", title(home, 0));
        assertEquals("App info", title(home, 3));

        tabs.getTabAt(2).select();
        // Lets the tab change settle before the title and the chart are read.
        idle();
        assertEquals("Data summary", a.getSupportActionBar().getTitle().toString());
        BarChart chart = a.findViewById(R.id.chart);
        IBarDataSet bars = chart.getBarData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(80f, bars.getEntryForIndex(0).getY(), 0f);
        // The X axis formatter turns each entry's x value into its group label, so the labels are
        // checked through it and not from the entries. Only the first bar's height, 80, is pinned.
        assertEquals("PWID", chart.getXAxis().getValueFormatter().getFormattedValue(bars.getEntryForIndex(0).getX()));
        assertEquals("FSW", chart.getXAxis().getValueFormatter().getFormattedValue(bars.getEntryForIndex(1).getX()));
        a.findViewById(R.id.moreinfo).performClick();
        // The more-info button must start the internet usage screen, which is read as the class
        // name of the next started activity.
        assertEquals(InternetDataUsagesActivity.class.getName(), nextStarted(a));
    }

    /** The only SyncItem is "BenInfo", which SyncDataHandler does not handle: a tap sends nothing and says so. */
    @Test
    public void syncTabListsRegistrationAndATapOnItSaysItCannotBeSynced() {
        loggedInWithGeo();
        BaseOnBoardingActivity a = start(BaseOnBoardingActivity.class, "0");
        // Passing "0" opens the host on the first tab, so the title is Server sync and not Home.
        assertEquals("Server sync", a.getSupportActionBar().getTitle().toString());
        RecyclerView sync = a.findViewById(R.id.mRecyclerViewSync);
        assertEquals(1, sync.getAdapter().getItemCount());
        assertEquals("Registration", title(sync, 0));
        sync.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(toast(), toast().startsWith("Registration"));
        assertTrue(server.rows("BenInfo").isEmpty());
    }
}
