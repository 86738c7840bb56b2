/*
 * Turns the user's entries in a search bar and a bottom-sheet filter dialog into SQL condition
 * fragments and passes them to a registered searchPanelListener. initSearchPanel must run once the
 * search bar's views exist, because it wires the text watcher and the four buttons. The filter
 * button opens the dialog via inflateFilter, whose own buttons build the filter query. Name text
 * goes through escapeSql, and when no listener is set the fragments are discarded.
 */
package kmc.health.savethechildren.bangladesh.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.geo.GeoManager;

import kmc.health.savethechildren.bangladesh.R;

public class ReferelSearchPanel {

    /**
     * Stays null until setPanelListener is called, so every callback checks it before use.
     */
    public searchPanelListener panelListener  =null;

    public void setPanelListener(searchPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    public interface searchPanelListener {
        void onSearchClick(String searchText);
        void onRefreshClick();

        void onGeoClick();

        void onFilterSearchClick(String searchText);
    }

    DroidTool dt;
    GeoManager geoManager;

    public ReferelSearchPanel(DroidTool dt, GeoManager geoManager) {
        this.dt = dt;
        this.geoManager = geoManager;
    }

    // Doubles single quotes so user text stays inside the SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void initSearchPanel() {
        dt.ui.editText.onChange(R.id.SearchBenName, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {

                // Searches on every keystroke while the box holds text; emptying it sends nothing,
                // so resetting the results is left to the refresh button.
                if (s.toString().length() > 0) {

                    String benName = escapeSql(dt.ui.editText.get(R.id.SearchBenName));
                    // Typing "Ra'na" yields "( ChildName like '%Ra''na%' OR MotherName like
                    // '%Ra''na%') AND ", and the trailing AND expects the receiver to append a
                    // further condition.
                    String query = "( ChildName like '%" + benName + "%' OR MotherName like '%"+ benName + "%') AND ";

                    if (panelListener != null) {
                        panelListener.onSearchClick(query);
                    }
                }
            }
        });

        dt.ui.imageButton.getRes(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String benName = dt.ui.editText.get(R.id.SearchBenName);

                // Restricts the button search to the district, upazila, union and village
                // currently held by geoManager, inserted as they are.
                String queryGeo = " DistrictCode = '" + geoManager.getDistrictCode() +
                        "' AND  UpazilaCode = '" + geoManager.getUpazilaCode() +
                        "' AND  UnionCode = '" + geoManager.getUnionCode() +
                        "' AND  VillageCode = '" + geoManager.getVillageCode() + "' AND ";

                // Unlike the typing search, this form matches ChildName only.
                String query = " ChildName like '%" + escapeSql(benName) + "%' AND ";

                // With an empty name only a message is shown and the built fragments are not used.
                if (!TextUtils.isEmpty(benName)) {

                    if (panelListener != null) {
                        panelListener.onSearchClick(queryGeo + query);
                    }

                } else
                    dt.msg(dt.gStr(R.string.ben_id_search));

            }
        });

        dt.ui.imageButton.getRes(R.id.filterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always opens the adolescent search layout.
                inflateFilter(R.layout.dialog_adolescent_search);

            }
        });

        dt.ui.imageButton.getRes(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires the text watcher with empty text, which sends no search,
                // so the reset comes only from onRefreshClick.
                dt.ui.editText.set(R.id.SearchBenName,"");
                if (panelListener != null) {
                    panelListener.onRefreshClick();
                }
            }
        });

        dt.ui.imageButton.getRes(R.id.geoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelListener != null) {
                    panelListener.onGeoClick();
                }
            }
        });

    }


    /**
     * Precondition: the layout must contain cancelButton and searchButton, or the findViewById
     * lookups below return null and setting their listeners fails.
     */
    public void inflateFilter(int filterLayout) {


        View mView = View.inflate(dt.c, filterLayout, null);
        final Dialog mBottomSheetDialog = new Dialog(dt.c, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(mView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dt.setModalView(null);
            }
        });
        // Registers the dialog view with dt while it is open; the dismiss listener and both dialog
        // buttons reset it to null.
        dt.setModalView(mView);
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        dt.dateTime.datePicker(mView, R.id.SearchDateFrom, true, "", "", "", R.string.hint_date);
        dt.dateTime.datePicker(mView, R.id.SearchDateTo, true, "", "", "", R.string.hint_date);

        Button btnClose = mView.findViewById(R.id.cancelButton);
        Button btnSearch = mView.findViewById(R.id.searchButton);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                dt.setModalView(null);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as a single space, so with no criteria the listener receives " " rather
                // than a fragment ending in AND.
                String query = " ";

                String _ben = dt.ui.editText.get(R.id.BenNameSearch);
                String _from = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateFrom));
                String _to = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDateTo));


                if (!TextUtils.isEmpty(_ben)) {
                    query = query + " ChildName LIKE '%" + escapeSql(_ben) + "%' AND ";
                }

                // A range needs both dates; if only one is filled, the dates are skipped without a
                // message.
                if (!TextUtils.isEmpty(_from) && !TextUtils.isEmpty(_to)) {
                    // The BETWEEN clause is added only when dateSmallerThanAnotherDate(_to, _from)
                    // returns true; otherwise a message appears and the dates are left out.
                    if (dt.dateTime.dateSmallerThanAnotherDate(_to, _from)) {
                        query = query + " Date(ReferralDate) BETWEEN Date('" + _from +
                                "') and Date('" + _to + "') AND ";
                    } else {
                        dt.msg(dt.gStr(R.string.time_invalid));
                    }
                }

                // Runs even after a date message, so the search still goes ahead with the name
                // condition alone.
                mBottomSheetDialog.dismiss();
                dt.setModalView(null);
                if (panelListener != null)
                    panelListener.onFilterSearchClick(query);
            }
        });

    }
}
