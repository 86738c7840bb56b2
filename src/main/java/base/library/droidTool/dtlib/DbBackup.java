/*
 * Makes a timestamped copy of the app's database file. setBackUp first checks that the database
 * exists. It then picks the shared KMC folder, or the app's own external files folder when that
 * fails, and copies the main file and any write-ahead log through copy. It reports the result with
 * dt.msg.
 */
package base.library.droidTool.dtlib;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import base.library.droidTool.DroidTool;
import kmc.health.savethechildren.bangladesh.config.Constants;

/**
 * Copies the database file to <external storage>/KMC/<DB_NAME>_<timestamp>.db (with its -wal
 * journal, if any) and says where.
 */
public class DbBackup {

    DroidTool dt;

    public DbBackup(DroidTool dt) {
        this.dt = dt;
    }

    public void setBackUp() throws IOException {
        File db = dt.c.getDatabasePath(Constants.DB_NAME);
        // Before the database has first been created there is nothing to copy, so this ends with a
        // message rather than an error.
        if (!db.exists()) {
            dt.msg("No database to back up yet");
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "KMC");
        // getExternalFilesDir can return null when external storage is not available, which the
        // next check turns into an IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) dir = dt.c.getExternalFilesDir("KMC"); // shared storage refused
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("No writable backup folder");
        }
        // A stamp down to the second keeps successive backups from overwriting each other.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File out = new File(dir, Constants.DB_NAME + "_" + stamp + ".db");
        copy(db, out);
        File wal = new File(db.getPath() + "-wal");
        // The log copy keeps the backup's base name plus -wal. Without it, writes not yet moved
        // into the main file would be missing from the copy.
        if (wal.exists()) copy(wal, new File(out.getPath() + "-wal"));
        dt.msg("Database backed up to " + out.getAbsolutePath());
    }

    private void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream with -1.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                // Nested finally blocks close the output before the input. They still close the
                // input if opening the output throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
