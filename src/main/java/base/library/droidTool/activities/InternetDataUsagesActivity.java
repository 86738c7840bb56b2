package base.library.droidTool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;

import java.util.ArrayList;
import java.util.Arrays;

import kmc.health.savethechildren.bangladesh.R;

/**
 * One row per API call (date, call, bytes sent and received), newest first. The title is the
 * activity's manifest label. Up or Back finishes; when nothing is underneath, the launcher screen opens.
 */
public class InternetDataUsagesActivity extends BaseActivity<InternetDataUsages> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_data_usages);
        register(this, 0);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        InternetDataUsages[] rows = new Repository<InternetDataUsages>(this, new InternetDataUsages())
                .getAll("order by RecordId DESC", InternetDataUsages[].class);
        dt.ui.listView.itemList.set(R.id.mRecylerView, new ArrayList<>(Arrays.asList(rows)),
                R.layout.adapter_internet_data_usages, 0, 0, 0);
    }

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }

    @Override
    public void onBackPressed() {
        // The drawer and the summary tab open this screen with a call that finishes the caller.
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) startActivity(launch);
        }
        finish();
    }
}
