/*
 * Turns input from a search bar and from a bottom-sheet filter dialog into SQL condition fragments
 * for child records, and hands them to a registered listener. initSearchPanel wires the ID field's
 * live typing and the search, filter, refresh and geo buttons. inflateFilter builds and shows the
 * filter sheet. Each handler reads panelListener when its event fires and does nothing when it is
 * null, so the listener may be set before or after initSearchPanel. Every fragment either ends in
 * "AND " or is blank, so the receiver has to append a further condition.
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

public class CommonSearchPanel {
    DroidTool dt;
    GeoManager geoManager;

    public interface searchPanelListener {
        public void onSearchClick(String searchQuery);

        public void onFilterSearchClick(String searchQuery);

        public void onRefreshClick();

        public void onGeoClick();
    }

    /**
     * Null means search events are dropped without any feedback.
     */
    public CommonSearchPanel.searchPanelListener panelListener = null;

    public void setPanelListener(CommonSearchPanel.searchPanelListener listener) {
        this.panelListener = listener;
    }

    public CommonSearchPanel(DroidTool dt, GeoManager geoManager) {
        this.dt = dt;
        this.geoManager = geoManager;

    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void initSearchPanel() {


        // Live search matches the text anywhere in the ID or the name, with no area restriction:
        // typing "12" sends ( ChildID like '%12%' OR ChildName like '%12%' ) AND .
        dt.ui.editText.onChange(R.id.SearchBenId, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                // Clearing the field sends nothing; resetting the list is left to the refresh
                // button.
                if (s.toString().length() > 0) {
                    String id = escapeSql(dt.ui.editText.get(R.id.SearchBenId));
                    String searchText = "( ChildID like '%" + id + "%' OR ChildName like '%" + id + "%' ) AND ";
                    if (panelListener != null)
                        panelListener.onSearchClick(searchText);

                }
            }
        });


        dt.ui.imageButton.getRes(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String benId = dt.ui.editText.get(R.id.SearchBenId);
                // Restricts the search to the district, upazila, union and village currently
                // chosen in the GeoManager.
                String s = " DistrictCode = '" + geoManager.getDistrictCode() + "' AND  UpazilaCode = '" + geoManager.getUpazilaCode() + "' AND  UnionCode = '" + geoManager.getUnionCode() + "' AND  VillageCode = '" + geoManager.getVillageCode() + "' AND ";
                String searchText = " ChildID = '" + escapeSql(benId) + "' AND ";
                // An empty ID shows a prompt instead of searching; the exact-match fragment built
                // above is discarded.
                if (!TextUtils.isEmpty(benId)) {
                    if (panelListener != null)
                        panelListener.onSearchClick(s + searchText);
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
                // If clearing the field fires the change handler, its length check keeps it from
                // searching, so only onRefreshClick reaches the listener.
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
     * Shows the filter layout as a full-width sheet at the bottom of the screen and registers its
     * view with dt as the modal view while it is open.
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
                // Any dismissal clears the modal view, whatever closed the sheet.
                dt.setModalView(null);
            }
        });


        // Set after show(); the dismiss listener registered above is what clears it again.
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
                // Starts as a single space, so a filter with no name and no valid range still
                // reaches the listener as " ".
                String searchText = " ";
                String ben = dt.ui.editText.get(R.id.BenNameSearch);
                // Both dates are converted to SQLite date strings before they are checked and
                // placed in the query.
                String dateFrom = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateFrom));
                String dateTo = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateTo));
                if (!TextUtils.isEmpty(ben)) {
                    searchText = searchText + " ChildName LIKE '%" + escapeSql(ben) + "%' AND ";
                }

                // A range is applied only when both dates are filled; a single date is ignored.
                if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
                    // When dt.dateTime.dateSmallerThanAnotherDate(dateTo, dateFrom) holds, a
                    // RegDate range is added; otherwise a message is shown and the range is left
                    // out, but the sheet still closes and the name condition is still sent.
                    if (dt.dateTime.dateSmallerThanAnotherDate(dateTo, dateFrom))
                        searchText = searchText + " Date(RegDate) BETWEEN Date('" + dateFrom + "') and Date('" + dateTo + "') AND ";
                    else
                        dt.msg(dt.gStr(R.string.time_invalid));
                }

                // dismiss() already triggers the dismiss listener; the explicit clear makes the
                // same call again.
                mBottomSheetDialog.dismiss();
                dt.setModalView(null);

                if (panelListener != null)
                    panelListener.onFilterSearchClick(searchText);

            }
        });
    }

}
