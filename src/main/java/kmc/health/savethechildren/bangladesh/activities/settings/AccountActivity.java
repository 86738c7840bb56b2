/*
 * Shows the user's account details by reading the UserInfo rows and mapping the first one into the
 * layout's views through dt.mapper. The title is shown in a collapsing toolbar, and both up
 * navigation and back go to MainActivity.
 */
package kmc.health.savethechildren.bangladesh.activities.settings;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.onboarding.MainActivity;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

public class AccountActivity extends BaseActivity<UserInfo>{

    Repository<UserInfo> repo = new Repository<>(this, new UserInfo());
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // The title id is 0 because setupToolbar puts the title on the collapsing layout.
        super.register(this, 0);
        setupToolbar();

        initUi();

    }
    private void setupToolbar(){
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.profile_toolbar_layout);
        collapsingToolbarLayout.setTitle(getString(R.string.my_account));

        Toolbar toolbar = findViewById(R.id.profile_toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden so only the collapsing layout's title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }
    private void initUi(){
        UserInfo[] dataObject = repo.getAll("",UserInfo[].class );
        // Uses index 0 directly, so at least one UserInfo row must already be stored.
        dt.mapper.UIFromModel(dataObject[0]);
    }
    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed so both paths open MainActivity.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        dt.activity.call(MainActivity.class, "");
    }
}
