/*
 * Builds every helper around one shared DroidTool, passing itself to each constructor, so the
 * helpers reach the context and each other through this instance. The constructor also stores the
 * application context in a static field that the static getStr reads from anywhere. View lookups
 * go through findView, which searches the modal view set by setModalView before the activity.
 */
package base.library.droidTool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.dtlib.ActivityLauncher;
import base.library.droidTool.dtlib.CheckPermission;
import base.library.droidTool.dtlib.DateTimeManager;
import base.library.droidTool.dtlib.DbBackup;
import base.library.droidTool.dtlib.Etc;
import base.library.droidTool.dtlib.IndicatorManager;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.Mapper;
import base.library.droidTool.dtlib.Pref;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Threading;
import base.library.droidTool.dtlib.Tools;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.dtlib.Validation;

/**
 * Entry point of the helper library: one instance per screen (or per background job) holding the
 * context and every helper. While a modal view is set, view lookups search it before the activity.
 */
public class DroidTool {

    /**
     * Shared by all instances: each new DroidTool overwrites it, so getStr reads through whichever
     * instance was built last, and it stays null until the first one is built.
     */
    static Context context;
    View modalView;

    public Context c;
    public Ux ui;
    public DateTimeManager dateTime;
    public SweetAlert alert;
    public ApiMaster api;
    public Mapper mapper;
    public Validation validation;
    public Tools tools;
    public Etc etc;
    public ActivityLauncher activity;
    public DbBackup dbBackup;
    public LanguageSettings languageSettings;
    public CheckPermission permission;
    public Threading threading;
    public IndicatorManager stepper;
    public Pref pref;

    public DroidTool(Context c) {
        this.c = c;
        // Falls back to c when there is no application context. Otherwise the static field holds
        // the application context, not the screen.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        ui = new Ux(this);
        dateTime = new DateTimeManager(this);
        alert = new SweetAlert(this);
        mapper = new Mapper(this);
        validation = new Validation(this);
        tools = new Tools(this);
        etc = new Etc(this);
        activity = new ActivityLauncher(this);
        dbBackup = new DbBackup(this);
        languageSettings = new LanguageSettings(this);
        permission = new CheckPermission(this);
        threading = new Threading(this);
        stepper = new IndicatorManager(this);
        pref = new Pref(this);
        api = new ApiMaster(this);
    }

    /**
     * Static variant of gStr; it resolves through the shared static context rather than this
     * instance's context c.
     */
    public static String getStr(int resId) {
        return context.getString(resId);
    }

    public String gStr(int resId) {
        return c.getString(resId);
    }

    /**
     * Never returns null: a non-Activity context, a missing intent or a missing "extra" string all
     * give "". BaseOnBoardingActivity compares the result to "0" and "2".
     */
    public String extra() {
        if (!(c instanceof Activity)) return "";
        Intent intent = ((Activity) c).getIntent();
        String extra = intent == null ? null : intent.getStringExtra("extra");
        return extra == null ? "" : extra;
    }

    public void msg(String m) {
        Toast.makeText(c, m, Toast.LENGTH_SHORT).show();
    }

    public void msgError(String m) {
        Toast.makeText(c, m, Toast.LENGTH_LONG).show();
    }

    public void setModalView(View v) {
        modalView = v;
    }

    /**
     * Returns null when neither finds the id. The activity is only searched when c is an Activity.
     * The modal view is searched until setModalView(null) clears it.
     */
    public View findView(int id) {
        View v = modalView == null ? null : modalView.findViewById(id);
        if (v == null && c instanceof Activity) v = ((Activity) c).findViewById(id);
        return v;
    }

    /**
     * getIdentifier gives 0 when no id has that name; LinkAdapter turns that 0 into View.NO_ID.
     */
    public int idOf(String name) {
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }
}
