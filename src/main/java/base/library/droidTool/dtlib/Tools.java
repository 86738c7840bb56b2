/*
 * Small unrelated helpers that reach other parts through the shared DroidTool. Date fields are
 * rewritten through dt.dateTime, tables are emptied through Repository, version data comes from
 * the package manager and the location from LocationManager. Failures are printed, or mapped to
 * empty values or null, rather than thrown.
 */
package base.library.droidTool.dtlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import java.lang.reflect.Field;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;

/**
 * Small helpers: stored dates on models, clearing tables, app version, last known location.
 */
public class Tools {

    DroidTool dt;

    public Tools(DroidTool dt) {
        this.dt = dt;
    }

    /** Turns the named String fields into yyyy-MM-dd (either date form in; "" when empty). */
    public void setSqlDate(Object model, String[] fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = model.getClass().getField(name);
                // Only public fields are found. A missing name throws NoSuchFieldException, which
                // is printed and skipped so the remaining names still run. A null value becomes
                // "".
                if (f.getType() == String.class) f.set(model, dt.dateTime.sqliteDateFromString((String) f.get(model)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void removeMultiRepo(Class[] modelClasses) {
        for (Class cls : modelClasses) {
            try {
                // Each class needs a no-argument constructor that newInstance can call. A failure
                // for one class is printed and does not stop the others.
                new Repository(dt.c, cls.newInstance()).removeAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getAppVersionName() {
        PackageInfo info = packageInfo();
        // Returns "" when the package info cannot be read or has no version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // versionCode is deprecated on newer API levels in favour of the long version code, which
        // is why the warning is suppressed.
        return info == null ? 0 : info.versionCode;
    }

    /** The newest last known location of any provider, or null (with a message). */
    public Object getGPS() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) dt.c.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                // Every provider the manager lists is asked, and the fix with the latest timestamp
                // wins. A network fix from a minute ago beats a GPS fix from an hour ago.
                for (String provider : lm.getAllProviders()) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, getLastKnownLocation throws SecurityException, which is
            // treated as no location.
            best = null;
        }
        if (best == null) dt.msg("Location not found. Turn on location and try again.");
        // The return type is Object, so callers cast the result to Location.
        return best;
    }

    private PackageInfo packageInfo() {
        try {
            return dt.c.getPackageManager().getPackageInfo(dt.c.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
