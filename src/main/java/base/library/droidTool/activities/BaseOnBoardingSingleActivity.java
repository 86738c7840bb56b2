/*
 * Sets up a screen with its own Toolbar and a navigation drawer, and routes drawer taps to a
 * handler. onCreate builds dt. register installs the toolbar, and initNavigationDrawer then
 * attaches the drawer toggle to it and finds the header and footer views, so the calls run in that
 * order after setContentView. setHeaderFooterContent fills whichever of those views were found.
 * The broadcast helpers wrap a listener in a receiver and register it for named actions.
 */
package base.library.droidTool.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import base.library.droidTool.DroidTool;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.handlers.OnBoardHandler;

/**
 * Base of a screen with its own Toolbar and a navigation drawer; drawer items go to OnBoardHandler.
 */
public class BaseOnBoardingSingleActivity extends AppCompatActivity {

    public DroidTool dt;
    public BroadcastReceiver mBroadcastReceiver;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Null until initNavigationDrawer finds them, and any that were not found stay null.
     */
    TextView navTitle, navSubTitle, navFooter;

    /**
     * Unlike BaseActivity's listener, this one receives the raw context and intent, not parsed
     * extras.
     */
    public interface OnBroadcastReceivedListener {
        void notifyAfterReceived(Context context, Intent intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dt = new DroidTool(this);
        dt.languageSettings.applySaved();
    }

    /**
     * With no toolbar of that id, the theme's action bar (if any) is used. A fontRes of 0 passes
     * an empty font name.
     */
    public void register(Activity a, int toolbarId, int titleRes, int fontRes) {
        toolbar = findViewById(toolbarId);
        if (toolbar != null) setSupportActionBar(toolbar);
        if (getSupportActionBar() != null && titleRes != 0)
            dt.etc.setActionBarTitle(getSupportActionBar(), dt.gStr(titleRes), fontRes == 0 ? "" : dt.gStr(fontRes));
    }

    public void initNavigationDrawer(int navigationViewId, int drawerLayoutId, int navTitleId, int navSubTitleId, int navFooterId) {
        drawerLayout = findViewById(drawerLayoutId);
        navigationView = findViewById(navigationViewId);
        if (drawerLayout != null) {
            // Uses the toolbar form when register found a toolbar, so the hamburger icon sits in
            // that toolbar.
            drawerToggle = toolbar != null
                    ? new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.kmc_title, R.string.kmc_title)
                    : new ActionBarDrawerToggle(this, drawerLayout, R.string.kmc_title, R.string.kmc_title);
            drawerLayout.addDrawerListener(drawerToggle);
            // Matches the icon to the drawer's current open or closed state.
            drawerToggle.syncState();
        }
        if (navigationView == null) return;
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onDrawerItemSelected(item.getItemId());
                // Closes the drawer after each tap and reports the item as handled.
                if (drawerLayout != null) drawerLayout.closeDrawers();
                return true;
            }
        });
        View header = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0) : null;
        // Title and subtitle are looked up in the first header view, or in the whole activity when
        // there is no header.
        navTitle = header != null ? header.findViewById(navTitleId) : findViewById(navTitleId);
        navSubTitle = header != null ? header.findViewById(navSubTitleId) : findViewById(navSubTitleId);
        // The footer is always looked up in the activity layout, not the header.
        navFooter = findViewById(navFooterId);
    }

    /** A drawer item was tapped. */
    protected void onDrawerItemSelected(int menuId) {
        // Builds a new handler on every tap.
        new OnBoardHandler(dt).onDrawerMenuSelect(menuId);
    }

    public void setHeaderFooterContent(String title, String subTitle, String footer) {
        if (navTitle != null) navTitle.setText(title);
        if (navSubTitle != null) navSubTitle.setText(subTitle);
        if (navFooter != null) navFooter.setText(footer);
    }

    public void initOnlyBroadCast(final OnBroadcastReceivedListener l) {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (l != null) l.notifyAfterReceived(context, intent);
            }
        };
    }

    /** Registers mBroadcastReceiver globally (Context.registerReceiver) for the given actions. */
    public void registerReceivers(String... actions) {
        // When no receiver exists, one with a null listener is made, so matching broadcasts are
        // received but ignored.
        if (mBroadcastReceiver == null) initOnlyBroadCast(null);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        // On Android 13 and later, the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework call so dt.permission can act on the result.
        dt.permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
