/*
 * Form for creating or editing a referral for a child or a mother. A record id passed as the extra
 * loads that record; otherwise the form starts empty with geo codes restored from preferences. The
 * beneficiary type spinner controls which fields are shown, which reason checklist is used,
 * whether gender is locked, and which institute list the hospital cascade binds. Saving validates
 * the fields required for the current type. A new record is then inserted after a duplicate check,
 * or an existing one is updated by id after a confirm alert. Either path returns to the referral
 * list. Age in days and date of birth update each other.
 */
package kmc.health.savethechildren.bangladesh.activities.referral;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.DateTimeManager;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.model.SpinnerValue;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.utils.ChecklistData;
import kmc.health.savethechildren.bangladesh.models.utils.SpinnerData;

public class ChildReferralActivity extends BaseActivity<ChildReferral> {


    /**
     * Repository of ChildReferral rows used for the by-id load, the duplicate lookup, insert and
     * update.
     */
    Repository<ChildReferral> repo = new Repository<>(this, new ChildReferral());
    /**
     * This field shares its type's name, so SpinnerData.x expressions in this class read this
     * instance; it must be assigned before initUI runs.
     */
    SpinnerData SpinnerData;
    /**
     * Shares its type's name like SpinnerData, so ChecklistData.x calls go through this instance.
     */
    ChecklistData ChecklistData = new ChecklistData();
    /**
     * Empty for a new form; holds the loaded or confirmed record id and is passed to
     * RecordsAddUpdate when saving.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    int detailsPos = -1;
    NestedScrollView scrollView;
    /**
     * While a record loads this stays false, so the first BenTypeId change event is absorbed
     * instead of clearing the filled values. A new form sets it true at once, so every type change
     * resets the form.
     */
    boolean isOnchangeCalledBefore = false;
    LinearLayout HusbandNameLayout, FateherNameLayout, DOBLayout, ChildNameLayout, BirthWeightLayout, MotherNameLayout, ReferralReasonLayout, AgeDayLayout, AgeYearLayout;

    /**
     * Institute choices the hospital cascade binds into ReferralInstitute; setReferralInstitute
     * swaps it by beneficiary type.
     */
    SpinnerValue[] instituteList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_referral);


        super.register(this, R.string.refer_info);


        // Registers a geo listener that does nothing with the change.
        onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String geoCode, String splitGeoCode, String geoWithRcCode, String geoText) {

            }
        });
        // Stored geo codes are applied only when a district code has been saved.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode")
                    , dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"));


        // Must come before initUI, which reads spinner lists through this field.
        SpinnerData = new SpinnerData();
        initUI();

        // A non-empty extra is treated as a RecordId to edit.
        if (!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else {
            isOnchangeCalledBefore = true;
        }


    }

    private void initUI() {

        scrollView = findViewById(R.id.scrollView);


        // Registers the date callback before the pickers are created, so DOB picks reach
        // benCurrentAge.
        initDateListener();
        HusbandNameLayout = dt.ui.linearLayout.getRes(R.id.HusbandNameLayout);
        FateherNameLayout = dt.ui.linearLayout.getRes(R.id.FateherNameLayout);
        DOBLayout = dt.ui.linearLayout.getRes(R.id.DOBLayout);
        ChildNameLayout = dt.ui.linearLayout.getRes(R.id.ChildNameLayout);
        BirthWeightLayout = dt.ui.linearLayout.getRes(R.id.BirthWeightLayout);
        MotherNameLayout = dt.ui.linearLayout.getRes(R.id.MotherNameLayout);

        ReferralReasonLayout = dt.ui.linearLayout.getRes(R.id.ReferralReasonLayout);
        AgeDayLayout = dt.ui.linearLayout.getRes(R.id.AgeDayLayout);
        AgeYearLayout = dt.ui.linearLayout.getRes(R.id.AgeYearLayout);

        dt.dateTime.datePicker(R.id.DOB, false, dt.dateTime.getCurrentDate(), "", "", R.string.hint_date);
        dt.dateTime.datePicker(R.id.ReferralDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);


        // Starts with the NGO list, the same list setReferralInstitute picks for type "0".
        instituteList = SpinnerData.referralInstituteNGO;
        dt.ui.spinner.bind(R.id.Gender, SpinnerData.gender);
        dt.ui.spinner.bind(R.id.ReferralInstitute, instituteList);
        dt.ui.spinner.bind(R.id.ReferralHospital, SpinnerData.refHospital);

        // Both cascades are registered with an empty value, so nothing is preselected on a new
        // form.
        setCascadeSpinnerHospital("");
        setCascadeSpinnerBenType("");
        dt.ui.spinner.bind(R.id.BenTypeId, SpinnerData.benTypeSpinner);


        dt.ui.editText.onChange(R.id.AgeDay, new Ux.onEditTextChangeListener() {

            @Override
            public void onChange(Editable s) {
                // Recomputes DOB only while the user types in AgeDay. benCurrentAge also writes
                // AgeDay, and without this check DOB and age would keep rewriting each other.
                if (dt.ui.editText.getRes(R.id.AgeDay).hasFocus()) {
                    if (s.length() > 0)
                        setDob();
                }
            }
        });

        dt.ui.editText.onChange(R.id.ReferralReason, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                // Shows the linOther row whenever the reason text contains that label, and hides
                // it otherwise. The check runs on every change, including programmatic ones.
                if (dt.ui.editText.get(R.id.ReferralReason).contains("অন্যান্য"))
                    dt.ui.linearLayout.getRes(R.id.linOther).setVisibility(View.VISIBLE);
                else
                    dt.ui.linearLayout.getRes(R.id.linOther).setVisibility(View.GONE);
            }
        });

        // The reason checklist stays empty until a beneficiary type selects the child or mother
        // list.
        dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getEmptyChecklist());
        dt.ui.editText.onClick(R.id.ReferralReason, new Ux.onEditTextClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button copies the selected texts into the field; the negative
                // button clears both the selections and the text.
                View modalView = dt.ui.modal.showModal(R.layout.dialog_multi_check_3, dt.gStr(R.string.ancReferralReason), dt.gStr(R.string.save), dt.gStr(R.string.delete), new Ux.onModalPositiveButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dt.ui.editText.set(R.id.ReferralReason, dt.ui.listView.checkList.getSelectedText("ReferralReason"));
                    }
                }, new Ux.onModalNegativeButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dt.ui.listView.checkList.clearSelectedIndex("ReferralReason");
                        dt.ui.editText.set(R.id.ReferralReason, "");
                    }
                });

                // The recycler view exists only inside the shown modal, so the checklist is bound
                // after showModal returns.
                dt.ui.listView.checkList.setRecyclerView("ReferralReason", modalView.findViewById(R.id.mMultiCheck3RecyclerView), 1);
            }
        });


    }

    /**
     * Cascade Spinner
     */

    private void setCascadeSpinnerBenType(String value) {

        // Each call registers a new change listener; loadRecord calls this again with the stored
        // reason codes.
        dt.ui.spinner.onChange(R.id.BenTypeId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (isOnchangeCalledBefore) {
                    // Resets the form through clearUI, puts the hospital spinner back to "0", and
                    // chooses the institute list from the new type's value.
                    dt.activity.clearUI(R.id.BenTypeId, "BenTypeId");
                    dt.ui.spinner.set(R.id.ReferralHospital, "0");
                    setReferralInstitute(dt.ui.spinner.getValue(R.id.BenTypeId));

                    // Branches on the spinner position, not its value. Position 1 is the child
                    // layout, and position 2 is the mother layout with gender forced to 2 and
                    // locked. Any other position hides the optional rows and sets gender to 0.
                    if (position == 1) {
                        dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getReferralReasonListChild());
                        HusbandNameLayout.setVisibility(View.GONE);
                        FateherNameLayout.setVisibility(View.VISIBLE);
                        DOBLayout.setVisibility(View.VISIBLE);
                        ChildNameLayout.setVisibility(View.VISIBLE);
                        AgeDayLayout.setVisibility(View.VISIBLE);
                        AgeYearLayout.setVisibility(View.GONE);
                        patientName();
                        BirthWeightLayout.setVisibility(View.VISIBLE);
                        dt.ui.spinner.enable(R.id.Gender, true);
                        dt.ui.editText.set(R.id.ReferralReason, "");

                    } else if (position == 2) {
                        dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getReferralReasonListMother());
                        HusbandNameLayout.setVisibility(View.VISIBLE);
                        FateherNameLayout.setVisibility(View.GONE);
                        DOBLayout.setVisibility(View.GONE);
                        ChildNameLayout.setVisibility(View.GONE);
                        AgeDayLayout.setVisibility(View.GONE);
                        AgeYearLayout.setVisibility(View.VISIBLE);
                        patientName();
                        BirthWeightLayout.setVisibility(View.GONE);
                        dt.ui.spinner.set(R.id.Gender, 2);
                        dt.ui.spinner.enable(R.id.Gender, false);
                        dt.ui.editText.set(R.id.ReferralReason, "");
                    } else {
                        dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getEmptyChecklist());
                        HusbandNameLayout.setVisibility(View.GONE);
                        FateherNameLayout.setVisibility(View.GONE);
                        DOBLayout.setVisibility(View.GONE);
                        ChildNameLayout.setVisibility(View.GONE);
                        AgeDayLayout.setVisibility(View.GONE);
                        AgeYearLayout.setVisibility(View.GONE);
                        patientName();
                        BirthWeightLayout.setVisibility(View.GONE);
                        dt.ui.spinner.set(R.id.Gender, 0);

                    }
                    // Selections from the previous list are cleared so stale codes are not saved
                    // against the new list.
                    dt.ui.listView.checkList.clearSelectedIndex("ReferralReason");
                    dt.ui.editText.set(R.id.ReferralReason, "");
                } else
                    isOnchangeCalledBefore = true;
            }
        });

        // The value holds stored reason codes. They restore both the checklist selection and the
        // visible text when editing.
        if (!TextUtils.isEmpty(value)) {
            dt.ui.listView.checkList.setSelectedIndexCode("ReferralReason", value);
            dt.ui.editText.set(R.id.ReferralReason, dt.ui.listView.checkList.getSelectedText("ReferralReason"));

        }
    }

    private void setCascadeSpinnerHospital(String value) {

        // The value preselects an institute in the cascade; loadRecord passes the stored
        // institute.
        dt.ui.spinner.onChange(R.id.ReferralHospital, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Hospital position 0 gives the no-data list and position 1 gives the current
                // instituteList. The field is read at change time, so a later
                // setReferralInstitute takes effect on the next change.
                dt.ui.spinner.cascadeBind(position, R.id.ReferralInstitute, value, new SpinnerValue[][]{
                        SpinnerData.noDataSpinner,
                        instituteList});
            }
        });
    }


    private void initDateListener() {
        dt.dateTime.DateSetResponseListener(new DateTimeManager.onDateSetListener() {
            @Override
            public void onDateSet(String date, EditText etDate) {
                // Only the DOB picker affects the age; other pickers, such as ReferralDate, are
                // ignored here.
                if (etDate.equals(dt.ui.editText.getRes(R.id.DOB))) {
                    String finalDate = "";
                    if (!TextUtils.isEmpty(date)) {
                        // Reverse the order of the date parts
                        String[] dates = date.split("-");
                        // Input "a-b-c" becomes "c-b-a". A date without three dash-separated parts
                        // would throw on the index.
                        finalDate = dates[2] + "-" + dates[1] + "-" + dates[0];
                    }
                    // An empty date passes "" through, which benCurrentAge skips.
                    benCurrentAge(finalDate);
                }
            }
        });
    }

    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;
        // Switches the save button icon to show that an existing record is being edited.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // The id is quoted and escaped inside a WHERE clause built as a string.
        ChildReferral[] masterObject = repo.get("RecordId = '" + sqlEscape(recordId) + "'", "", ChildReferral[].class);
        // With no match the form stays empty, but mMasterRecordId still holds the requested id.
        if (masterObject.length > 0) {
            getCommonModelValues(masterObject[0]);
            dt.mapper.UIFromModel(masterObject[0]);
            // The institute list is picked before the hospital cascade is re-registered with the
            // stored institute, so the preselection uses the matching list.
            setReferralInstitute(masterObject[0].getBenTypeId());
            setCascadeSpinnerHospital(masterObject[0].getReferralInstitute());
            // Fills AgeDay from the stored DOB.
            benCurrentAge(masterObject[0].getDOB());

            dt.dateTime.datePicker(R.id.ReferralDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterObject[0].getReferralDate()), R.string.hint_date);

            // Any type other than "1" gets the mother layout here, unlike the spinner handler,
            // which has three cases.
            if (masterObject[0].getBenTypeId().equals("1")) {
                dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getReferralReasonListChild());
                HusbandNameLayout.setVisibility(View.GONE);
                FateherNameLayout.setVisibility(View.VISIBLE);
                DOBLayout.setVisibility(View.VISIBLE);
                ChildNameLayout.setVisibility(View.VISIBLE);
                AgeDayLayout.setVisibility(View.VISIBLE);
                AgeYearLayout.setVisibility(View.GONE);
                patientName();
                BirthWeightLayout.setVisibility(View.VISIBLE);
                dt.ui.spinner.enable(R.id.Gender, true);
                // The reason text is cleared here and restored by setCascadeSpinnerBenType below.
                dt.ui.editText.set(R.id.ReferralReason, "");

            } else {
                dt.ui.listView.checkList.set("ReferralReason", ChecklistData.getReferralReasonListMother());
                HusbandNameLayout.setVisibility(View.VISIBLE);
                FateherNameLayout.setVisibility(View.GONE);
                DOBLayout.setVisibility(View.GONE);
                ChildNameLayout.setVisibility(View.GONE);
                AgeDayLayout.setVisibility(View.GONE);
                AgeYearLayout.setVisibility(View.VISIBLE);
                patientName();
                BirthWeightLayout.setVisibility(View.GONE);
                dt.ui.spinner.set(R.id.Gender, 2);
                dt.ui.spinner.enable(R.id.Gender, false);
                dt.ui.editText.set(R.id.ReferralReason, "");
            }

            // Runs after the checklist for the type has been set, so the stored codes map onto the
            // right list.
            setCascadeSpinnerBenType(masterObject[0].getReferralReason());

        }
    }

    public void addOrUpdateMaster(View view) {
        // Validation rules depend on the current type, so they are configured before isValid is
        // checked.
        configureMasterValidation();

        if (dt.validation.isValid())
            RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                @Override
                public void AddRecord() {
                    addMaster();
                }

                @Override
                public void UpdateRecord(final long recordId) {
                    // Remembers the id even if the user cancels the alert.
                    mMasterRecordId = String.valueOf(recordId);
                    dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                    dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                        @Override
                        public void onAlertClick(boolean isCancel) {
                            if (!isCancel) {
                                updateMaster(String.valueOf(recordId));
                            } else {
                                // Cancel leaves for the list without saving the form.
                                call(ChildReferralListActivity.class, "");
                            }
                        }
                    });
                }
            });
        else {
            // On failed validation the view scrolls to the top.
            scrollView.scrollTo(0, 0);
        }
    }


    private void configureMasterValidation() {
        // The child type requires child details, DOB and birth weight, and the mother type
        // requires the husband's name. With no type chosen, only the type spinner itself is
        // checked.
        if (dt.ui.spinner.getValue(R.id.BenTypeId).equals("1")) {
            dt.validation.setEditTextIsNotEmpty(new String[]{
                    "ChildName"
                    , "DOB"
                    , "MotherName"
                    , "FatherName"
                    , "ChildAddress"
                    , "ReferralDate"
                    , "BirthWeight"
                    , "ReferralReason"}, null);
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Gender", "ReferralHospital", "ReferralInstitute"});

        } else if (dt.ui.spinner.getValue(R.id.BenTypeId).equals("2")) {
            dt.validation.setEditTextIsNotEmpty(new String[]{
                    "MotherName"
                    , "HusbandName"
                    , "ChildAddress"
                    , "ReferralDate"
                    , "ReferralReason"
            }, null);
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Gender", "ReferralHospital", "ReferralInstitute"});
        } else {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"BenTypeId"});
        }

    }

    public void addMaster() {
        ChildReferral masterObject = dt.mapper.ModelFromUI(new ChildReferral());
        // false marks a new record for the shared model values; updateMaster passes true.
        setCommonModelValues(masterObject, false);
        // Dates are converted to SQL form before the duplicate query, so the comparison matches
        // stored values.
        dt.tools.setSqlDate(masterObject, new String[]{"ReferralDate", "DOB"});
        // Saves the selected reason codes rather than the display text.
        masterObject.setReferralReason(dt.ui.listView.checkList.getSelectedIndexCode("ReferralReason"));


        // A duplicate is any row with the same child name, mother name, referral date and DOB.
        ChildReferral[] childReferralData = repo.get("ChildName = '" + sqlEscape(masterObject.getChildName()) + "'"
                + " and MotherName = '" + sqlEscape(masterObject.getMotherName()) + "' "
                + " and ReferralDate = '" + sqlEscape(masterObject.getReferralDate()) + "' "
                + " and DOB = '" + sqlEscape(masterObject.getDOB()) + "'"
                , "", ChildReferral[].class);
        if (childReferralData.length == 0) {
            repo.add(masterObject);
            dt.activity.call(ChildReferralListActivity.class, "");
        } else {
            // A duplicate only shows a message, and the user stays on the form.
            dt.msg(dt.gStr(R.string.duplicate_error));
        }
    }

    /**
     * Escapes single quotes for use inside an SQL string literal.
     */
    private String sqlEscape(String value) {
        // For example, a'b becomes a''b. Null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }


    public void updateMaster(String recId) {
        ChildReferral masterObject = dt.mapper.ModelFromUI(new ChildReferral());
        setCommonModelValues(masterObject, true);
        dt.tools.setSqlDate(masterObject, new String[]{"ReferralDate", "DOB"});
        masterObject.setReferralReason(dt.ui.listView.checkList.getSelectedIndexCode("ReferralReason"));
        // The id must be numeric, or parseLong throws.
        masterObject.setRecordId(Long.parseLong(recId));
        // Updates the row matched by RecordId with a bound argument.
        repo.update(masterObject, "RecordId = ?", new String[]{recId});
        dt.activity.call(ChildReferralListActivity.class, "");
    }

    /**
     * Derives the date of birth from the age in days.
     */
    private void setDob() {
        String date = dt.dateTime.getCurrentDate();

        // Only days are subtracted; month and year stay 0.
        int day = 0, year = 0, month = 0;
        String dayString = dt.ui.editText.get(R.id.AgeDay).trim();

        if (!TextUtils.isEmpty(dayString))
            day = Integer.parseInt(dayString);


        if (date.length() > 0) {
            String dob = dt.dateTime.datePlusMinus(date, DateTimeManager.Formula.MINUS, day, month, year);

            if (!TextUtils.isEmpty(dob)) {
                dt.ui.editText.set(R.id.DOB, dob);
            }
        }
    }


    /**
     * Fills the age in days from the given date of birth.
     */
    private void benCurrentAge(String date) {
        if (date.length() > 0) {
            // Counts the days from DOB to today, with both dates converted by sqliteDateFromString
            // first.
            String ageInDays = String.valueOf(dt.dateTime.getDaysBetweenTwoDate(dt.dateTime.sqliteDateFromString(date), dt.dateTime.sqliteDateFromString(dt.dateTime.getCurrentDate())));
            dt.ui.editText.set(R.id.AgeDay, ageInDays);
        }
    }


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_geo:
                // The geo menu action opens the geo picker, passing false.
                super.inflateGeo(false);
                break;

            default:

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the referral list instead of returning to the previous screen.
        call(ChildReferralListActivity.class, "");
    }

    private void patientName() {
        // Reads ChildNameLayout visibility, so callers change the layouts before calling this.
        if (dt.ui.linearLayout.getRes(R.id.ChildNameLayout).getVisibility() == View.VISIBLE)
            dt.ui.textView.set(R.id.MotherNameLebel, dt.gStr(R.string.child_mother_name));
        else
            dt.ui.textView.set(R.id.MotherNameLebel, dt.gStr(R.string.patient_name));
    }

    private void setReferralInstitute(String benType) {
        // "1" picks the public list, "2" the public mother list, and "0" the NGO list. Any other
        // value keeps the current list, and the swap only reaches the institute spinner on the
        // next hospital change.
        if (benType.equals("1")) {
            instituteList = SpinnerData.referralInstitutePublic;
        } else if (benType.equals("2")) {
            instituteList = SpinnerData.referralInstitutePublicMother;
        } else if (benType.equals("0")) {
            instituteList = SpinnerData.referralInstituteNGO;
        }
    }
}
