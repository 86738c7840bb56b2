/*
 * Gives each screen a DroidTool, a GeoManager, a four-level geo picker dialog, add-or-update
 * dispatch, common model fields handled by reflection, and scroll paging with a SQL tail builder.
 * onCreate builds dt, and register creates geoManager. The geo and common-value methods read
 * geoManager, and getCommonModelValues and saveGeoInPref do not create it, so register,
 * setGeoValue or inflateGeo must run first. getCommonModelValues keeps ServerRecordId and UUID in
 * fields that setCommonModelValues writes back on an update, so a record is read before it is
 * saved again. The scroll listener raises isLoading, and querySqlStatement caps each page at
 * PAGE_SIZE rows.
 */
package base.library.droidTool.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.GeoManager;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Base of the app's screens: DroidTool, geo selection and picker, common model values,
 * list paging, the local broadcast receiver and the options menu.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    /**
     * Rows per page; querySqlStatement ends every query with LIMIT of this value.
     */
    public static final int PAGE_SIZE = 20;

    public DroidTool dt;
    public GeoManager geoManager;
    public String sqlStatement = "";
    /**
     * Raised by the ListManager scroll listener before it calls onScroll. Nothing in this class
     * lowers it again, so further pages need the subclass to reset it to false.
     */
    public boolean isLoading = false;
    public Context mContext;
    public BroadcastReceiver mBroadcastReceiver;

    /**
     * At most one geo listener; each onGeoCodeChange call replaces the previous one.
     */
    onGeoChangeListener geoChangeListener;
    /**
     * Copied from the loaded model by getCommonModelValues and written back by
     * setCommonModelValues on an update.
     */
    Object savedServerRecordId;
    String savedUUID;

    /**
     * geoCodeWithRcCode is the four chosen codes joined without separators; the other three values
     * come from geoManager.
     */
    public interface onGeoChangeListener {
        void onGeoCodeChange(String geoCode, String splitGeoCode, String geoCodeWithRcCode, String geoText);
    }

    public interface RecordOperation {
        void AddRecord();
        void UpdateRecord(long recordId);
    }

    public interface onCustomListManagerCalled {
        void onScroll();
    }

    public interface OnBroadcastReceivedListener {
        void notifyAfterReceived(String calledFor, String tableName, String title, boolean success, String msg);
    }

    /** Returned by ListManager; holds the paging listener. */
    public static class ListManagerHolder {
        onCustomListManagerCalled listener;

        public void setListManagerListener(onCustomListManagerCalled l) {
            listener = l;
        }
    }

    /**
     * dt exists as soon as super.onCreate returns, so subclasses can use it from the next line
     * onward.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dt = new DroidTool(this);
        dt.languageSettings.applySaved();
    }

    /**
     * Replaces any geoManager made earlier by setGeoValue or inflateGeo. A titleRes of 0 leaves
     * the action bar title and the Up arrow untouched.
     */
    public void register(Activity a, int titleRes) {
        mContext = this;
        geoManager = new GeoManager();
        ActionBar ab = getSupportActionBar();
        if (ab != null && titleRes != 0) {
            ab.setTitle(titleRes);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected abstract int onOptionsMenuInflate();

    protected abstract void onOptionsItemClick(MenuItem item);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A subclass returns 0 for no menu. True is still returned, so the menu is shown, empty.
        int menuRes = onOptionsMenuInflate();
        if (menuRes != 0) getMenuInflater().inflate(menuRes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back. Every other item goes to the subclass and is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        onOptionsItemClick(item);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework call so dt.permission can act on the result.
        dt.permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // <------------------------------------ Geo ------------------------------------>
    public void onGeoCodeChange(onGeoChangeListener l) {
        geoChangeListener = l;
    }

    public void setGeoValue(String district, String upazila, String union, String village) {
        if (geoManager == null) geoManager = new GeoManager();
        geoManager.setGeoCodes(district, upazila, union, village);
    }

    /**
     * Needs geoManager to exist; it writes the four codes under fixed preference keys.
     */
    public void saveGeoInPref() {
        dt.pref.set("DistrictCode", geoManager.getDistrictCode());
        dt.pref.set("UpazilaCode", geoManager.getUpazilaCode());
        dt.pref.set("UnionCode", geoManager.getUnionCode());
        dt.pref.set("VillageCode", geoManager.getVillageCode());
    }

    /** Opens the geo picker: district, upazila, union and village spinners, each filtered by its parent. */
    public void inflateGeo(boolean flag) {
        if (geoManager == null) geoManager = new GeoManager();
        new GeoPicker().show();
    }

    /**
     * Each array is indexed by level: 0 district, 1 upazila, 2 union, 3 village. codes and names
     * run in parallel with each spinner's rows.
     */
    class GeoPicker {
        final Spinner[] spinners = new Spinner[4];
        final String[][] codes = new String[4][];
        final String[][] names = new String[4][];
        /**
         * The parent-code key each level was last built for; load uses it to skip rebuilding a
         * level whose parents have not changed.
         */
        final String[] builtFor = new String[4];
        /**
         * Read once, when the picker is created. Each level uses its preset on its first build and
         * then clears it.
         */
        final String[] preset = {geoManager.getDistrictCode(), geoManager.getUpazilaCode(),
                geoManager.getUnionCode(), geoManager.getVillageCode()};

        void show() {
            int[] labels = {R.string.settings_district, R.string.settings_city, R.string.settings_city_ward, R.string.settings_city_para};
            LinearLayout box = new LinearLayout(BaseActivity.this);
            box.setOrientation(LinearLayout.VERTICAL);
            // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px left and right
            // and 16 px on top.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            for (int i = 0; i < 4; i++) {
                TextView label = new TextView(BaseActivity.this);
                label.setText(labels[i]);
                box.addView(label);
                spinners[i] = new Spinner(BaseActivity.this);
                box.addView(spinners[i]);
                final int level = i;
                spinners[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A selection reloads the next level down; load then cascades through the
                        // deeper levels itself. The village level has no child.
                        if (level < 3) load(level + 1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            // Builds all four levels in one cascade with their presets. The spinners' own
            // selection callbacks then find unchanged keys and return.
            load(0);
            new AlertDialog.Builder(BaseActivity.this)
                    .setTitle(R.string.location)
                    .setView(box)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            apply();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        /**
         * Gives "" when the level is not loaded, nothing is selected, or the placeholder row 0 is
         * chosen.
         */
        String code(int level) {
            int p = spinners[level].getSelectedItemPosition();
            return codes[level] == null || p < 0 || p >= codes[level].length ? "" : codes[level][p];
        }

        String name(int level) {
            // The empty-code check guards the names index, so the placeholder and an unloaded
            // level both give "".
            return code(level).isEmpty() ? "" : names[level][spinners[level].getSelectedItemPosition()];
        }

        /**
         * Rebuilds one spinner from its parents' current codes, reselects, then cascades downward.
         */
        void load(int level) {
            String key = "";
            // Key of the parent codes. For example, level 2 under district "10" and upazila "04"
            // gives "10-04-", and level 0 always gives "".
            for (int i = 0; i < level; i++) key += code(i) + "-";
            // Without this guard, the spinner callback that fires after setSelection would rebuild
            // the child with its preset already cleared, and the child's restored choice would
            // drop back to the placeholder.
            if (key.equals(builtFor[level])) return;
            builtFor[level] = key;
            ArrayList<String> c = new ArrayList<>(), n = new ArrayList<>();
            // Row 0 is always the placeholder with an empty code, so "no choice" is selectable at
            // every level.
            c.add("");
            n.add("\u2014");
            // Districts always load. A lower level whose parent is the placeholder gets only the
            // placeholder.
            if (level == 0 || !code(level - 1).isEmpty()) geoRows(level, c, n);
            codes[level] = c.toArray(new String[0]);
            names[level] = n.toArray(new String[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(BaseActivity.this, android.R.layout.simple_spinner_item, names[level]);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinners[level].setAdapter(adapter);
            // indexOf gives -1 when the preset is absent, and max turns that into row 0, the
            // placeholder.
            spinners[level].setSelection(Math.max(0, c.indexOf(preset[level])));
            // Later rebuilds of this level, after a parent changes, start at the placeholder.
            preset[level] = "";
            if (level < 3) load(level + 1);
        }

        /** The rows of the level's table under the chosen parent codes (geo tables are small: filtered here). */
        void geoRows(int level, ArrayList<String> c, ArrayList<String> n) {
            if (level == 0) {
                for (District x : new Repository<District>(BaseActivity.this, new District())
                        .getAll(" ORDER BY DistrictName", District[].class))
                    add(c, n, x.DistrictCode, x.DistrictName);
            } else if (level == 1) {
                for (Upazila x : new Repository<Upazila>(BaseActivity.this, new Upazila())
                        .getAll(" ORDER BY UpazilaName", Upazila[].class))
                    if (code(0).equals(x.DistrictCode)) add(c, n, x.UpazilaCode, x.UpazilaName);
            } else if (level == 2) {
                for (Unions x : new Repository<Unions>(BaseActivity.this, new Unions())
                        .getAll(" ORDER BY UnionName", Unions[].class))
                    if (code(0).equals(x.DistrictCode) && code(1).equals(x.UpazilaCode)) add(c, n, x.UnionCode, x.UnionName);
            } else {
                for (Village x : new Repository<Village>(BaseActivity.this, new Village())
                        .getAll(" ORDER BY VillageName", Village[].class))
                    if (code(0).equals(x.DistrictCode) && code(1).equals(x.UpazilaCode) && code(2).equals(x.UnionCode))
                        add(c, n, x.VillageCode, x.VillageName);
            }
        }

        void add(ArrayList<String> c, ArrayList<String> n, String code, String name) {
            c.add(code);
            // A row without a name shows its code instead.
            n.add(name == null ? code : name);
        }

        /**
         * Runs only on OK; Cancel leaves geoManager as it was. For example, district "10" and
         * upazila "04" with the lower levels empty give geoCodeWithRcCode "1004".
         */
        void apply() {
            geoManager.setGeoCodes(code(0), code(1), code(2), code(3));
            geoManager.setGeoNames(name(0), name(1), name(2), name(3));
            if (geoChangeListener != null)
                geoChangeListener.onGeoCodeChange(geoManager.getGeoCode(), geoManager.getSplitGeoCode(),
                        code(0) + code(1) + code(2) + code(3), geoManager.getGeoText());
        }
    }

    // <------------------------------------ Records ------------------------------------>
    public void RecordsAddUpdate(String recordId, RecordOperation op) {
        // Null, empty or whitespace-free ids choose add. Otherwise the trimmed text is parsed, and
        // non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(recordId)) op.AddRecord();
        else op.UpdateRecord(Long.parseLong(recordId.trim()));
    }

    /** After a record loads: its geo codes go into geoManager; ServerRecordId and UUID are kept for an update. */
    public void getCommonModelValues(T model) {
        if (model instanceof BaseModel) {
            BaseModel b = (BaseModel) model;
            // Geo codes are copied only when the model has a district, so a model without one
            // keeps the current selection.
            if (!TextUtils.isEmpty(b.DistrictCode))
                geoManager.setGeoCodes(b.DistrictCode, b.UpazilaCode, b.UnionCode, b.VillageCode);
        }
        // Read by public field name, so this works for any model type. A model without the field
        // stores null.
        savedServerRecordId = readField(model, "ServerRecordId");
        Object uuid = readField(model, "UUID");
        // Only a String UUID is kept; any other type is treated as absent.
        savedUUID = uuid instanceof String ? (String) uuid : null;
    }

    /** Before a save: geo codes from geoManager, Status 0 (waiting), a UUID; on update the kept ServerRecordId and UUID. */
    public void setCommonModelValues(T model, boolean isUpdate) {
        if (model instanceof BaseModel) {
            BaseModel b = (BaseModel) model;
            b.setDistrictCode(geoManager.getDistrictCode());
            b.setUpazilaCode(geoManager.getUpazilaCode());
            b.setUnionCode(geoManager.getUnionCode());
            b.setVillageCode(geoManager.getVillageCode());
            // Marks the record as waiting on every save, add or update.
            b.Status = 0;
        }
        // On an add, or when no id was kept, ServerRecordId is left as the model has it.
        if (isUpdate && savedServerRecordId != null) writeField(model, "ServerRecordId", savedServerRecordId);
        Field f = field(model, "UUID");
        if (f != null && f.getType() == String.class) {
            // An update keeps the loaded UUID. An add, or an update with no kept UUID, gets a
            // fresh random one.
            writeField(model, "UUID", isUpdate && !TextUtils.isEmpty(savedUUID) ? savedUUID : java.util.UUID.randomUUID().toString());
        }
    }

    static Field field(Object model, String name) {
        if (model == null) return null;
        try {
            // getField finds only public fields, inherited ones included. A missing field or a
            // null model gives null, which readField and writeField treat as "skip".
            return model.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static Object readField(Object model, String name) {
        Field f = field(model, name);
        try {
            return f == null ? null : f.get(model);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    static void writeField(Object model, String name, Object value) {
        Field f = field(model, name);
        try {
            // A value of the wrong type throws IllegalArgumentException. It is printed, and the
            // field keeps its old value.
            if (f != null) f.set(model, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void call(Class<?> cls, String extra) {
        dt.activity.call(cls, extra);
    }

    // <------------------------------------ Lists ------------------------------------>
    /** Paging: when the last row shows after a scroll down, isLoading is set and the listener's onScroll runs. */
    public ListManagerHolder ListManager(final LinkAdapter adapter, RecyclerView recyclerView) {
        final ListManagerHolder holder = new ListManagerHolder();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Upward scrolls and non-linear layout managers are ignored.
                if (dy <= 0 || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                // Counts the given adapter, or the RecyclerView's own adapter when none is given.
                int count = adapter != null ? adapter.getItemCount() : (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount());
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // Fires when the last row is visible, nothing is loading yet and a listener is
                // set. For example, with 20 rows, last position 19 qualifies, while an empty list
                // never fires.
                if (count > 0 && last >= count - 1 && !isLoading && holder.listener != null) {
                    isLoading = true;
                    holder.listener.onScroll();
                }
            }
        });
        return holder;
    }

    /** The SQL tail after "WHERE ...": the paging condition, GROUP BY, ORDER BY and the page LIMIT. */
    public String querySqlStatement(boolean isLoadMore, String where, String idColumn, long lastId, String groupBy, String orderBy) {
        // where is appended as given, so the caller ends it with a connector. For example, where
        // "Status=0 AND", load-more, "RecordId" and 57 give "Status=0 AND RecordId < 57". A first
        // page gives "Status=0 AND 1=1" instead, so the trailing AND stays valid.
        String sql = (where == null ? "" : where) + (isLoadMore ? " " + idColumn + " < " + lastId : " 1=1");
        if (groupBy != null && !groupBy.trim().isEmpty()) sql += " GROUP BY " + groupBy;
        if (orderBy != null && !orderBy.trim().isEmpty()) sql += " ORDER BY " + orderBy;
        // Adding ORDER BY "RecordId DESC" to the example yields "... RecordId < 57 ORDER BY
        // RecordId DESC LIMIT 20".
        return sql + " LIMIT " + PAGE_SIZE;
    }

    // <------------------------------------ Broadcast ------------------------------------>
    /** mBroadcastReceiver passes the "FetchData"/"SyncData" extras to l (the subclass registers it). */
    public void initOnlyBroadCast(boolean handleFetch, boolean handleSync, final OnBroadcastReceivedListener l) {
        // Only creates the receiver; nothing here registers it.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (l == null) return;
                String type = intent.getStringExtra("broadcastType");
                // The type falls back to the intent action; a missing action becomes the text
                // "null". Missing strings become "" and a missing isSuccess becomes false.
                l.notifyAfterReceived(type == null ? String.valueOf(intent.getAction()) : type,
                        nz(intent.getStringExtra("tableName")), nz(intent.getStringExtra("title")),
                        intent.getBooleanExtra("isSuccess", false), nz(intent.getStringExtra("message")));
            }
        };
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    public boolean alreadyDownload(String tag) {
        // True once the preference under tag has been set to true.
        return dt.pref.getBoolean(tag);
    }
}
