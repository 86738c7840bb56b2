package base.library.droidTool.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kmc.health.savethechildren.bangladesh.config.Constants;
import kmc.health.savethechildren.bangladesh.handlers.DatabaseHandler;

/**
 * The app's one database. Tables come from DatabaseHandler on first open; db(c) keeps one helper
 * per application context and replaces it when the application context changes.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static DbHelper helper;
    private static Context helperContext;
    private final Context context;

    public DbHelper(Context context) {
        super(context, Constants.DB_NAME, null, Constants.DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new DatabaseHandler(context).createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new DatabaseHandler(context).alterTable(db, oldVersion, newVersion);
    }

    public static synchronized SQLiteDatabase db(Context c) {
        Context app = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        if (helper == null || helperContext != app) {
            if (helper != null) {
                try {
                    helper.close();
                } catch (RuntimeException ignored) {
                    // the old application's database may already be gone
                }
            }
            helper = new DbHelper(app);
            helperContext = app;
        }
        return helper.getWritableDatabase();
    }
}
