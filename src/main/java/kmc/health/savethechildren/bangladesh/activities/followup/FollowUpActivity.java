/*
 * Runs a two-page stepper form that records a follow-up visit for a child and stores it as a
 * FollowUp row through the repository. onCreate restores any saved geography, builds the child
 * validator and the widgets, then loads an existing record when dt.extra() is non-empty. Spinner
 * listeners show or hide sections and warning texts, and a date listener derives the follow-up
 * type from the months between release and visit dates. addOrUpdateMaster moves through the pages
 * and, on the last page, hands mMasterRecordId to RecordsAddUpdate, which calls back into
 * addMaster or into a confirmed updateMaster.
 */
package kmc.health.savethechildren.bangladesh.activities.followup;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.DateTimeManager;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.utils.SpinnerData;
import kmc.health.savethechildren.bangladesh.utils.ChildValidator;

public class FollowUpActivity extends BaseActivity<FollowUp> {

    NestedScrollView scrollView;
    /**
     * Serves both the lookup in loadRecord and the insert and update writes, always against
     * FollowUp rows.
     */
    Repository<FollowUp> repo = new Repository<>(this, new FollowUp());
    /**
     * The field has the same name as its type, so every SpinnerData.x in this class reads this
     * instance's members.
     */
    SpinnerData SpinnerData;
    /**
     * Empty means a new record; loadRecord and the update callback fill it with the id being
     * edited.
     */
    String mMasterRecordId = "";
    ChildValidator childValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up);
        super.register(FollowUpActivity.this, R.string.followup);
        // Two pages; addOrUpdateMaster treats the page equal to getTotalPageNo() as the one that
        // saves.
        dt.stepper.initIndicators(2);
        // The listener body is empty, so geography changes have no effect on this form.
        super.onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String geoCode, String splitGeoCode, String geoWithRcCode,
                    String geoText) {
            }
        });
        // The stored district, upazila, union and village codes are applied only when a district
        // code was saved before.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt
                    .pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"));
        }
        childValidator = new ChildValidator(dt, geoManager);
        SpinnerData = new SpinnerData();
        initUI();
        // A non-empty extra is taken as the RecordId of a follow-up to edit.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        }

    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        // Entering a child ID lets the validator fill the ten listed fields with that child's
        // details.
        childValidator.getBenName(R.id.ChildID,
                0,
                new String[]{"ChildName", "Gender", "MotherName", "FatherName", "MobileNo", "House", "DOB",
                        "WeightAtRelease", "ReleaseDate", "AdmissionDate"},
                null);
        SpinnerOnChange();
        // Only a change to VisitDate recomputes the type: both date texts go to SQLite form and
        // getAgebyDate gives the month count for skipping, e.g. a visit two months after release
        // gives 2, which locks the type at "1".
        dt.dateTime.DateSetResponseListener(new DateTimeManager.onDateSetListener() {
            @Override
            public void onDateSet(String date, EditText etDate) {
                if (etDate.equals(dt.ui.editText.getRes(R.id.VisitDate))) {
                    skipping(dt.dateTime.getAgebyDate(dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.ReleaseDate)), dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.VisitDate))));
                }
            }
        });
        // Each picker starts with the current date in the argument that loadRecord later replaces
        // with the stored date.
        dt.dateTime.datePicker(R.id.AdmissionDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.ReleaseDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.WeeklyFollowUpDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.ChildExpiryDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.ui.spinner.bind(R.id.Gender, SpinnerData.gender);
        dt.ui.spinner.bind(R.id.FollowUpTypeId, SpinnerData.kmc_followup_type);
        dt.ui.spinner.bind(R.id.BinderUsage, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.KMCPosition, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.DailyKMC, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.BreastFeeding, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.DangerSign, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.WeeklyFollowUp, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.ChildStatus, SpinnerData.kmc_child_status);
    }

    /**
     * Months 0–3 give type "1", 4–8 give "2" and 9–48 give "3", each also locking the spinner;
     * e.g. 6 gives "2". A negative count or one above 48 leaves the spinner as it was, including
     * an earlier lock, since nothing here re-enables it.
     */
    private void skipping(int NoOfMonth) {
        if (NoOfMonth >= 0 && NoOfMonth <= 3) {
            dt.ui.spinner.set(R.id.FollowUpTypeId, "1");
            dt.activity.disableUI(new int[]{R.id.FollowUpTypeId});
        }
        if (NoOfMonth > 3 && NoOfMonth <= 8) {
            dt.ui.spinner.set(R.id.FollowUpTypeId, "2");
            dt.activity.disableUI(new int[]{R.id.FollowUpTypeId});
        }
        if (NoOfMonth > 8 && NoOfMonth <= 48) {
            dt.ui.spinner.set(R.id.FollowUpTypeId, "3");
            dt.activity.disableUI(new int[]{R.id.FollowUpTypeId});
        }
    }

    private void SpinnerOnChange() {
        dt.ui.spinner.onChange(R.id.FollowUpTypeId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // "0" hides both sections, "1" shows only the child-condition section, and "2" or
                // "3" show both; any other value leaves the layout unchanged.
                switch (dt.ui.spinner.getValue(R.id.FollowUpTypeId)) {
                    case "0":
                        dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond).setVisibility(View.GONE);
                        dt.ui.linearLayout.getRes(R.id.lin_lay_weekly_follow_up).setVisibility(View.GONE);
                        break;
                    case "1":
                        dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond).setVisibility(View.VISIBLE);
                        dt.ui.linearLayout.getRes(R.id.lin_lay_weekly_follow_up).setVisibility(View.GONE);
                        break;
                    case "2":
                        dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond).setVisibility(View.VISIBLE);
                        dt.ui.linearLayout.getRes(R.id.lin_lay_weekly_follow_up).setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond).setVisibility(View.VISIBLE);
                        dt.ui.linearLayout.getRes(R.id.lin_lay_weekly_follow_up).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        dt.ui.spinner.onChange(R.id.WeeklyFollowUp, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Only the answer "1" reveals the follow-up date row.
                if (dt.ui.spinner.getValue(R.id.WeeklyFollowUp).equals("1")) {
                    dt.ui.linearLayout.getRes(R.id.lin_lay_follow_up_date).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.linearLayout.getRes(R.id.lin_lay_follow_up_date).setVisibility(View.GONE);
                }
            }
        });
        dt.ui.spinner.onChange(R.id.ChildStatus, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Status "3" swaps which block is shown: the condition-date row appears and
                // skippinglin is hidden, and any other status reverses this.
                if (dt.ui.spinner.getValue(R.id.ChildStatus).equals("3")) {
                    dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond_date).setVisibility(View.VISIBLE);
                    dt.ui.linearLayout.getRes(R.id.skippinglin).setVisibility(View.GONE);
                } else {
                    dt.ui.linearLayout.getRes(R.id.lin_lay_child_cond_date).setVisibility(View.GONE);
                    dt.ui.linearLayout.getRes(R.id.skippinglin).setVisibility(View.VISIBLE);
                }
            }
        });
        // This and the next three spinners show their warning text on the answer "2" and hide it
        // otherwise.
        dt.ui.spinner.onChange(R.id.BinderUsage, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.BinderUsage).equals("2")) {
                    dt.ui.textView.getObject(R.id.kmc_binder_warning).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.textView.getObject(R.id.kmc_binder_warning).setVisibility(View.GONE);
                }
            }
        });
        dt.ui.spinner.onChange(R.id.KMCPosition, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.KMCPosition).equals("2")) {
                    dt.ui.textView.getObject(R.id.kmc_embraced_warning).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.textView.getObject(R.id.kmc_embraced_warning).setVisibility(View.GONE);
                }
            }
        });
        dt.ui.spinner.onChange(R.id.DailyKMC, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.DailyKMC).equals("2")) {
                    dt.ui.textView.getObject(R.id.kmc_kmc_warning).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.textView.getObject(R.id.kmc_kmc_warning).setVisibility(View.GONE);
                }
            }
        });
        dt.ui.spinner.onChange(R.id.BreastFeeding, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.BreastFeeding).equals("2")) {
                    dt.ui.textView.getObject(R.id.kmc_feeding_warning).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.textView.getObject(R.id.kmc_feeding_warning).setVisibility(View.GONE);
                }
            }
        });
        // Unlike the other warnings, the danger-sign warning shows on the answer "1".
        dt.ui.spinner.onChange(R.id.DangerSign, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.DangerSign).equals("1")) {
                    dt.ui.textView.getObject(R.id.kmc_sign_warning).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.textView.getObject(R.id.kmc_sign_warning).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The id and the done-all icon are set before the lookup, so a RecordId with no row still
     * leaves the form in edit mode with empty fields. With a row found, the model fills the UI
     * first, the child details and date pickers are then refilled, and the follow-up type is
     * locked from the stored dates.
     */
    public void loadRecord(final String recordId) {
        mMasterRecordId = recordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // The id is quoted and escaped before being placed in the where clause.
        FollowUp[] masterObject = repo.get("RecordId = " + DatabaseUtils.sqlEscapeString(recordId), "", FollowUp[].class);
        if (masterObject.length > 0) {
            getCommonModelValues(masterObject[0]);
            dt.mapper.UIFromModel(masterObject[0]);
            childValidator.getBen(masterObject[0].getChildID(),
                    new String[]{"ChildName", "Gender", "MotherName", "FatherName", "MobileNo", "House", "DOB",
                            "WeightAtRelease", "ReleaseDate", "AdmissionDate"},
                    null);
            dt.dateTime.datePicker(R.id.AdmissionDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getAdmissionDate()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.ReleaseDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getReleaseDate()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getVisitDate()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.WeeklyFollowUpDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getWeeklyFollowUpDate()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.ChildExpiryDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getChildExpiryDate()), R.string.hint_date);
            // ChildStatus is set again from the model as a string so the spinner matches its
            // stored value.
            dt.ui.spinner.set(R.id.ChildStatus, "" + masterObject[0].getChildStatus());
            // Recomputes the follow-up type from the stored release and visit dates, using the
            // same ranges as the VisitDate listener.
            skipping(dt.dateTime.getAgebyDate(dt.dateTime.sqliteDateFromString(masterObject[0].getReleaseDate()), dt.dateTime.sqliteDateFromString(masterObject[0].getVisitDate())));
        }
    }

    public void addOrUpdateMaster(View v) {
        // Only the last page saves; earlier pages validate and advance.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            // configureMasterValidation sets checks only for page 1, so on page 2 it adds none
            // before isValid is read.
            configureMasterValidation(dt.stepper.getCurrentPageNo());
            if (dt.validation.isValid()) {
                RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                    @Override
                    public void AddRecord() {
                        addMaster();
                    }

                    @Override
                    public void UpdateRecord(final long recordId) {
                        // The id is recorded before the prompt appears. Cancelling does not save
                        // and opens the follow-up list instead.
                        mMasterRecordId = String.valueOf(recordId);
                        dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                            @Override
                            public void onAlertClick(boolean isCancel) {
                                if (!isCancel) {
                                    updateMaster(String.valueOf(recordId));
                                } else {
                                    call(FollowUpListActivity.class, "");
                                }
                            }
                        });
                    }
                });
            } else {
                // A failed check leaves the page unchanged and scrolls to the top.
                scrollView.scrollTo(0, 0);
            }
        } else {
            configureMasterValidation(dt.stepper.getCurrentPageNo());
            if (dt.validation.isValid()) {
                // false moves the stepper forward; onBackPressed passes true to step back.
                dt.stepper.IndicatorOperation(false);
                scrollView.scrollTo(0, 0);
            } else {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    public void addMaster() {
        // The model is built from the form, given common values with false for a new record, and
        // its dates are converted before insert; the activity then finishes.
        FollowUp masterObject = dt.mapper.ModelFromUI(new FollowUp());
        setCommonModelValues(masterObject, false);
        // The form's date fields are converted to SQL format before storing.
        dt.tools.setSqlDate(masterObject, new String[]{"AdmissionDate", "ReleaseDate", "VisitDate", "WeeklyFollowUpDate", "ChildExpiryDate"});
        repo.add(masterObject);
        finish();
    }

    public void updateMaster(String recId) {
        FollowUp masterObject = dt.mapper.ModelFromUI(new FollowUp());
        // true marks the common values as belonging to an update.
        setCommonModelValues(masterObject, true);
        dt.tools.setSqlDate(masterObject, new String[]{"AdmissionDate", "ReleaseDate", "VisitDate", "WeeklyFollowUpDate", "ChildExpiryDate"});
        // recId must be numeric or Long.parseLong throws; on the shown path it comes from
        // String.valueOf of a long.
        masterObject.setRecordId(Long.parseLong(recId));
        // The RecordId is bound as a parameter, so only the row with that id is written.
        repo.update(masterObject, "RecordId = ?", new String[]{recId});
        finish();
    }

    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            // ChildID, KMCID, AdmissionDate and ReleaseDate must be non-empty; the second array
            // gives the missing-data message for each name at the same index.
            dt.validation.setEditTextIsNotEmpty(new String[]{"ChildID", "KMCID", "AdmissionDate", "ReleaseDate"}, new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        }
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The geo menu item opens the geography selector; other items do nothing.
            case R.id.action_geo:
                super.inflateGeo(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On page 1 back leaves the form for the follow-up list; on later pages it only moves the
        // stepper back one page.
        if (dt.stepper.getCurrentPageNo() == 1) {
            call(FollowUpListActivity.class, "");
        } else {
            dt.stepper.IndicatorOperation(true);
        }
    }

}
