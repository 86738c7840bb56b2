/*
 * Lets the user pick English or Bengali and switches the app's resources to that locale.
 * setLanguage shows a dialog, stores the choice and applies it at once. applySaved reapplies the
 * stored code. apply changes the JVM default locale and the configuration of both this context's
 * resources and the application's resources.
 */
package base.library.droidTool.dtlib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import base.library.droidTool.DroidTool;

/**
 * Language choice (pref "Language": "en" or "bn"), applied to this context and the application.
 */
public class LanguageSettings {

    public interface onSetLanguageListener {
        void onSet();
    }

    /**
     * CODES and NAMES are parallel arrays. The row index chosen in the dialog picks the code at
     * the same index.
     */
    static final String[] CODES = {"en", "bn"};
    static final String[] NAMES = {"English", "বাংলা"};

    DroidTool dt;

    public LanguageSettings(DroidTool dt) {
        this.dt = dt;
    }

    public void setLanguage(final onSetLanguageListener l) {
        // Bengali is preselected only when the stored value is exactly "bn". Any other value
        // preselects English.
        int checked = "bn".equals(dt.pref.getString("Language")) ? 1 : 0;
        // The dialog cannot be cancelled, so it closes only when a language is chosen.
        new AlertDialog.Builder(dt.c)
                .setTitle("Language / ভাষা")
                .setCancelable(false)
                .setSingleChoiceItems(NAMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved before it is applied, so a later applySaved picks
                        // the same code.
                        dt.pref.set("Language", CODES[which]);
                        apply(CODES[which]);
                        dialog.dismiss();
                        // Views already inflated keep their old strings. Only resources read after
                        // this point see the new locale.
                        if (l != null) l.onSet();
                    }
                })
                .show();
    }

    /** Applies the stored language, if any (BaseActivity.onCreate). */
    public void applySaved() {
        String code = dt.pref.getString("Language");
        // Nothing is applied while the stored code is empty.
        if (!code.isEmpty()) apply(code);
    }

    private void apply(String code) {
        Locale locale = new Locale(code);
        // The new default affects every later formatter in the process that uses the default
        // locale.
        Locale.setDefault(locale);
        update(dt.c.getResources(), locale);
        // The application's resources are updated too, so strings read through the application
        // context follow the choice.
        if (dt.c.getApplicationContext() != null) update(dt.c.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private void update(Resources res, Locale locale) {
        // Copies the current configuration so that only the locale changes and all other settings
        // are kept.
        Configuration conf = new Configuration(res.getConfiguration());
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
