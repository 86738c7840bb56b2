/*
 * Runs a form screen for entering or editing one child's record, stored through a Repository of
 * ChildInfo. onCreate builds the layout, restores the saved geo selection, binds spinners and date
 * pickers, and loads an existing row when a record id arrives as an extra. Saving validates the
 * form and passes mMasterRecordId to RecordsAddUpdate, which calls back either AddRecord or
 * UpdateRecord. The update path inserts a confirmation alert first. Saving, cancelling the update
 * and pressing back all lead to ChildInfoListActivity.
 */
package kmc.health.savethechildren.bangladesh.activities.childinfo;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.SweetAlert;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.utils.SpinnerData;

public class ChildInfoActivity extends BaseActivity<ChildInfo> {

    NestedScrollView scrollView;
    Repository<ChildInfo> repo=new Repository(this,new ChildInfo());
    SpinnerData SpinnerData;
    /**
     * Empty for a new child; loadRecord fills it with the edited row's id, and it is handed to
     * RecordsAddUpdate on save.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    int detailsPos = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_info);
        super.register(ChildInfoActivity.this, R.string.child_info);

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String geoCode, String splitGeoCode,String geoWithRcCode, String geoText) {
                // Nothing to do when the geo selection changes
            }
        });

        // The geo selection is restored only when a district code was saved; the upazila, union
        // and village codes are read along with it.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"));
        }

        // Must be created before initUI, which reads its lists for the spinner bindings.
        SpinnerData = new SpinnerData();
        initUI();
        // A non-empty extra is taken as the RecordId of the row to edit.
        if (!dt.extra().isEmpty())
        {
            loadRecord(dt.extra());
        }

    }
    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        // DOB opens without a preset value, while the RegDate picker below is prefilled with
        // today's date.
        dt.dateTime.datePicker(R.id.DOB, false, dt.dateTime.getCurrentDate(), "", "", R.string.hint_date);
        dt.dateTime.datePicker(R.id.RegDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.ui.spinner.bind(R.id.Gender, SpinnerData.gender);
        dt.ui.spinner.bind(R.id.BirthPlace, SpinnerData.birthPlace);
        dt.ui.spinner.bind(R.id.Category, SpinnerData.catagory);
        dt.ui.spinner.bind(R.id.InstituteID, SpinnerData.institute);
    }


    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // Single quotes in the id are doubled so the SQL literal stays intact, e.g. a'b becomes
        // 'a''b'. When rows match, only the first one fills the form.
        ChildInfo[] masterObject = repo.get("RecordId = '" + recordId.replace("'", "''") + "'", "",ChildInfo[].class);
        if (masterObject.length > 0) {
            getCommonModelValues(masterObject[0]);
            dt.mapper.UIFromModel(masterObject[0]);

            // The pickers are rebuilt with the stored dates reformatted for display, replacing the
            // values set in initUI.
            dt.dateTime.datePicker(R.id.DOB, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getDOB()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.RegDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getRegDate()), R.string.hint_date);


        }
    }
    public void addOrUpdateMaster(View view) {
        configureMasterValidation();
        if (dt.validation.isValid()) {

            RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                @Override
                public void AddRecord() {
                    addMaster();
                }

                @Override
                public void UpdateRecord(long recordId) {
                    mMasterRecordId = String.valueOf(recordId);
                    dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                    // The alert answers later through this listener. Confirming runs the update,
                    // and cancelling returns to the list without saving.
                    dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                        @Override
                        public void onAlertClick(boolean cancel) {
                            if (!cancel) {
                                updateMaster(String.valueOf(recordId));
                            } else {
                                call(ChildInfoListActivity.class, "");

                            }
                        }
                    });
                }
            });
        } else {
            // When validation fails, the form scrolls back to its top.
            scrollView.scrollTo(0,0);
        }
    }

    private void configureMasterValidation() {

        // ChildName, ChildID and DOB must be filled, and Gender must have a selection, before
        // either save path runs.
        dt.validation.setEditTextIsNotEmpty(new String[]{"ChildName","ChildID","DOB"}, null);
        dt.validation.setSpinnerIsNotEmpty(new String[]{"Gender"});

    }


    public void addMaster() {
        ChildInfo masterObject = dt.mapper.ModelFromUI(new ChildInfo());
        setCommonModelValues(masterObject, false);
        // Converts RegDate and DOB from the form's format into the SQL date form before the row is
        // written.
        dt.tools.setSqlDate(masterObject, new String[]{"RegDate", "DOB"});
        repo.add(masterObject);
        dt.activity.call(ChildInfoListActivity.class, "");
    }


    public void updateMaster(String recId) {
        ChildInfo masterObject = dt.mapper.ModelFromUI(new ChildInfo());
        setCommonModelValues(masterObject, true);
        dt.tools.setSqlDate(masterObject, new String[]{"RegDate","DOB"});
        // Long.parseLong throws NumberFormatException if recId is not numeric. The WHERE clause
        // binds recId as a parameter instead of building a literal.
        masterObject.setRecordId(Long.parseLong(recId));
        repo.update(masterObject, "RecordId = ?", new String[]{recId});
        dt.activity.call(ChildInfoListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Only the geo action is handled, and any other menu item does nothing.
            case R.id.action_geo:
                super.inflateGeo(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the list screen through call() instead of the default back handling.
        call(ChildInfoListActivity.class, "");
    }
}
