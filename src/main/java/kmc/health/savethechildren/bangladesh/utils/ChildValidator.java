/*
 * Looks up a child record by ID in the local database and copies chosen field values into matching
 * views on the current screen. getBenName attaches a text-change handler to an ID field; while
 * that field has focus and holds at least two characters, the handler calls getBen, writes the
 * found name into a name field and drops focus on a match. getBen queries through the shared
 * repository, walks the record's public fields by reflection, and for each field named in
 * fieldNames finds the view whose resource id has the same name, passing visible ones to
 * setValues. The listener hears only about a found record; when no row matches, a message is shown
 * instead.
 */
package kmc.health.savethechildren.bangladesh.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.geo.GeoManager;
import base.library.droidTool.model.SpinnerValue;

import java.lang.reflect.Field;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;

public class ChildValidator {

    DroidTool dt;
    GeoManager geoManager;
    /**
     * Built once on dt's context in the constructor; every getBen query goes through this
     * repository.
     */
    Repository<ChildInfo> repoBen;

    public ChildValidator(DroidTool dt, GeoManager geoManager) {
        this.dt = dt;
        this.geoManager = geoManager;
        repoBen = new Repository<>(dt.c, new ChildInfo());
    }


    public interface benValidationListener {

        void onBenFound(ChildInfo ben);
    }


    /**
     * A zero benIdRes installs no handler at all, and a zero benNameRes still allows the lookup
     * but leaves the name field alone.
     */
    public void getBenName(int benIdRes, int benNameRes, final String[] fieldNames, final benValidationListener listener) {
        if (benIdRes == 0)
            return;
        dt.ui.editText.onChange(benIdRes, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                // The focus check means text set while the field is not focused does not start a
                // lookup.
                if (dt.ui.editText.getRes(benIdRes).hasFocus()) {
                    // Two characters are needed before a query runs: "A" only clears the name
                    // field, while "A1" looks up ChildID 'A1'.
                    if (s.length() > 1) {
                        // getBen never returns null here; with no match it returns a fresh
                        // ChildInfo, so the name field receives that empty record's name.
                        ChildInfo ben = getBen(s.toString().trim(), fieldNames, listener);
                        if (benNameRes != 0) {
                            dt.ui.editText.set(benNameRes, ben.getChildName());
                            // Focus is dropped once a child is found; with no match the user
                            // goes on typing the ID.
                            if (!TextUtils.isEmpty(ben.getChildID()))
                                dt.ui.editText.getRes(benIdRes).clearFocus();
                        }
                    } else {
                        if (benNameRes != 0)
                            dt.ui.editText.set(benNameRes, "");
                    }
                }

            }
        });

    }


    /**
     * Returns the first matching row, or a new empty ChildInfo when nothing matches or the query
     * throws. Each fieldNames entry is a field name, optionally followed by "-" and a flag that
     * controls whether the filled view is enabled.
     */
    public ChildInfo getBen(String benId, String[] fieldNames, final benValidationListener listener) {
        ChildInfo beneficiary = new ChildInfo();

        try {
            // Quotes in the ID are doubled, so O'Neil becomes 'O''Neil' inside the literal.
            String sqliteQuery = " where ChildID = '" + escapeSql(benId) + "'";

            ChildInfo[] benList = repoBen.getAll(sqliteQuery, "", ChildInfo[].class);

            // When several rows share the ID, only the first one fills the views and reaches the
            // listener.
            if (benList.length > 0) {
                if (fieldNames != null) {

                    try {
                        // getFields returns only public fields, including inherited public ones,
                        // so non-public members of ChildInfo are never copied.
                        Field[] fields = benList[0].getClass().getFields();

                        for (Field field : fields) {

                            field.setAccessible(true);
                            String sFieldName = field.getName();
                            String sFieldValue = "";
                            // A null field value is passed on as an empty string.
                            if (field.get(benList[0]) != null) {
                                sFieldValue = field.get(benList[0]).toString();
                            }


                            for (String s : fieldNames) {
                                String sn = s;
                                String fieldViewEnable = "";
                                // "DOB-false" splits into the name "DOB" and the flag "false"; any
                                // text after a second dash is ignored.
                                if (s.contains("-")) {
                                    String[] fieldsDetails = s.split("-");
                                    sn = fieldsDetails[0];
                                    fieldViewEnable = fieldsDetails[1];
                                }
                                if (sn.equals(sFieldName)) {


                                    // The view id must be named exactly like the field. If the
                                    // lookup throws, for example because no such view exists, the
                                    // catch below ends copying for the remaining fields, but the
                                    // record is still returned and the listener is still called.
                                    int resID = dt.c.getResources().getIdentifier(sFieldName, "id", dt.c.getPackageName());

                                    View v = ((Activity) dt.c).findViewById(resID);
                                    // Hidden views are skipped, so they keep whatever they showed
                                    // before.
                                    if (v.getVisibility() == View.VISIBLE) {
                                        setValues(v, sFieldName, sFieldValue, fieldViewEnable);
                                    }
                                }


                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // This runs even when the reflective copying above failed part way through.
                beneficiary = benList[0];
                if (listener != null)
                    listener.onBenFound(beneficiary);
            } else {
                dt.msg(dt.gStr(R.string.qr_no_ben));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return beneficiary;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * EditText extends TextView, so an EditText passes both the TextView block and the EditText
     * block; the second block overwrites the text, date-formatted when it applies. With no flag,
     * text views are enabled but spinners are disabled.
     */
    private void setValues(View v, String sFieldName, String sFieldValue, String fieldViewEnable) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setText(sFieldValue);
            if (!TextUtils.isEmpty(fieldViewEnable)) {
                if (fieldViewEnable.equals("true")) {
                    tv.setEnabled(true);
                } else {
                    tv.setEnabled(false);
                }

            } else {
                tv.setEnabled(true);
            }
        }


        if (v instanceof EditText) {
            EditText et = (EditText) v;
            // The match is case-sensitive: a field named "date_of_birth" is formatted, but
            // "RegDate" is not, because it contains "Date" and not "date".
            if (sFieldName.contains("date")) {
                et.setText(dt.dateTime.fineFormatDateFromString(sFieldValue));
            } else {
                et.setText(sFieldValue);
            }
            if (!TextUtils.isEmpty(fieldViewEnable)) {
                if (fieldViewEnable.equals("true")) {
                    et.setEnabled(true);
                } else {
                    et.setEnabled(false);
                }

            } else {
                et.setEnabled(true);
            }
        }

        if (v instanceof Spinner) {
            Spinner sp = (Spinner) v;
            try {
                // The spinner's value list comes from dt.ui.spinnerValueMap under the field's
                // name, and its entries are matched by valueText.
                sp.setSelection(getSpinnerValueIndex(sFieldValue,
                        dt.ui.spinnerValueMap.get(sFieldName)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(fieldViewEnable)) {
                if (fieldViewEnable.equals("true")) {
                    sp.setEnabled(true);
                } else {
                    sp.setEnabled(false);
                }
            } else {
                sp.setEnabled(false);
            }
        }
    }


    /**
     * A linear scan that returns the first index whose valueText equals val, or -1 when no entry
     * matches.
     */
    private int getSpinnerValueIndex(String val, SpinnerValue[] spinnerValue) {
        for (int i = 0; i < spinnerValue.length; i++) {
            if (spinnerValue[i].valueText.equals(val)) {
                return i;
            }
        }
        return -1;
    }
}
