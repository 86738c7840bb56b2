/*
 * Builds SQL condition fragments for follow-up searches from a search bar and a bottom-sheet
 * filter dialog, and passes them to a registered listener. The ID-field handler and the search
 * button both restrict results to the area currently chosen in the GeoManager, using
 * FollowUp-qualified columns. The live search also matches ChildInfo.ChildName, so the receiving
 * query must join the follow-up and child tables. inflateFilter shows the filter sheet and keeps
 * dt's modal view set while it is open. Each handler checks panelListener when its event fires,
 * and every fragment ends in "AND " unless it is blank.
 */
package kmc.health.savethechildren.bangladesh.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.geo.GeoManager;

import kmc.health.savethechildren.bangladesh.R;

public class FollowupSearchPanel {
    DroidTool dt;
    GeoManager geoManager;

    public interface searchPanelListener {
        public void onSearchClick(String searchQuery);

        public void onFilterSearchClick(String searchQuery);

        public void onRefreshClick();

        public void onGeoClick();
    }

    /**
     * Read when each event fires; null means searches are silently dropped.
     */
    public FollowupSearchPanel.searchPanelListener panelListener = null;

    public void setPanelListener(FollowupSearchPanel.searchPanelListener listener) {
        this.panelListener = listener;
    }

    public FollowupSearchPanel(DroidTool dt, GeoManager geoManager) {
        this.dt = dt;
        this.geoManager = geoManager;

    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void initSearchPanel() {


        // Unlike the search button, this handler fires on every non-empty edit and matches partial
        // text.
        dt.ui.editText.onChange(R.id.SearchBenId, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                if (s.toString().length() > 0) {
                    String id = escapeSql(dt.ui.editText.get(R.id.SearchBenId));
                    // Limits results to the district, upazila, union and village currently chosen
                    // in the GeoManager.
                    String geoText = " FollowUp.DistrictCode = '" + geoManager.getDistrictCode() + "' AND  FollowUp.UpazilaCode = '" + geoManager.getUpazilaCode() + "' AND  FollowUp.UnionCode = '" + geoManager.getUnionCode() + "' AND  FollowUp.VillageCode = '" + geoManager.getVillageCode() + "' AND ";
                    // Typing "7" adds (FollowUp.ChildID like '%7%' OR ChildInfo.ChildName like
                    // '%7%' )AND after the area conditions.
                    String searchText = geoText + " (FollowUp.ChildID like '%" + id + "%' OR ChildInfo.ChildName like '%" + id + "%' )AND ";
                    if (panelListener != null)
                        panelListener.onSearchClick(searchText);

                }
            }
        });


        dt.ui.imageButton.getRes(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String benId = dt.ui.editText.get(R.id.SearchBenId);
                String geoText = " FollowUp.DistrictCode = '" + geoManager.getDistrictCode() + "' AND  FollowUp.UpazilaCode = '" + geoManager.getUpazilaCode() + "' AND  FollowUp.UnionCode = '" + geoManager.getUnionCode() + "' AND  FollowUp.VillageCode = '" + geoManager.getVillageCode() + "' AND ";
                // An exact ID match combined with the same area conditions as the live search.
                String searchText = geoText + " FollowUp.ChildID = '" + escapeSql(benId) + "' AND ";
                // Without an ID a prompt is shown and nothing is sent to the listener.
                if (!TextUtils.isEmpty(benId)) {
                    if (panelListener != null)
                        panelListener.onSearchClick(searchText);
                } else {
                    dt.msg(dt.gStr(R.string.ben_id_search));
                }
            }
        });
        dt.ui.imageButton.getRes(R.id.filterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflateFilter(R.layout.dialog_adolescent_search);
            }
        });
        dt.ui.imageButton.getRes(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any change event caused by clearing the field is stopped by the length check, so
                // only the refresh callback runs.
                dt.ui.editText.set(R.id.SearchBenId, "");
                if (panelListener != null)
                    panelListener.onRefreshClick();
            }
        });
        dt.ui.imageButton.getRes(R.id.geoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelListener != null)
                    panelListener.onGeoClick();
            }
        });
    }


    /**
     * The sheet fills the screen width at the bottom, can be cancelled by back-press or an outside
     * tap, and hides the soft keyboard when it opens.
     */
    public void inflateFilter(final int filterLayout) {
        final View mView = View.inflate(dt.c, filterLayout, null);

        final Dialog mBottomSheetDialog = new Dialog(dt.c,
                R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(mView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();


        // Fires when the sheet is dismissed: by cancel, search, back-press or an outside tap.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // This covers cancel, search, back-press and outside taps alike.
                dt.setModalView(null);
            }
        });


        // The modal view is registered only after the sheet is shown and is cleared again on
        // dismissal.
        dt.setModalView(mView);
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dt.dateTime.datePicker(mView, R.id.SearchDateFrom, true, "", "", "", R.string.hint_date);
        dt.dateTime.datePicker(mView, R.id.SearchDateTo, true, "", "", "", R.string.hint_date);

        mView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                dt.setModalView(null);
            }
        });

        mView.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With nothing filled in, the listener receives a single space.
                String searchText = " ";
                String ben = dt.ui.editText.get(R.id.BenNameSearch);
                // Both entered dates are converted to SQLite format before they are compared.
                String dateFrom = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateFrom));
                String dateTo = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateTo));
                if (!TextUtils.isEmpty(ben)) {
                    // The column is left unqualified here, while the live search names
                    // ChildInfo.ChildName.
                    searchText = searchText + " ChildName LIKE '%" + escapeSql(ben) + "%' AND ";
                }

                // Both dates must be present; with only one, no date condition is added.
                if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
                    // Filters on VisitDate when dt.dateTime.dateSmallerThanAnotherDate(dateTo,
                    // dateFrom) holds; otherwise a message is shown and the search runs without a
                    // date range.
                    if (dt.dateTime.dateSmallerThanAnotherDate(dateTo, dateFrom))
                        searchText = searchText + " Date(VisitDate) BETWEEN Date('" + dateFrom + "') and Date('" + dateTo + "') AND ";
                    else
                        dt.msg(dt.gStr(R.string.time_invalid));
                }

                // The sheet is closed before the listener runs, so a search started from the
                // callback does not have the modal view set.
                mBottomSheetDialog.dismiss();
                dt.setModalView(null);

                if (panelListener != null)
                    panelListener.onFilterSearchClick(searchText);

            }
        });
    }

}
