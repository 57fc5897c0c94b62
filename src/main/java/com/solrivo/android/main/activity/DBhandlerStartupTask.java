/*
 * Startup steps for DBhandlerActivity, each a Runnable picked by mode. Mode 2 opens the database
 * and hands mode 3 to the UI thread, which reports readiness to the activity. Mode 5 reads a
 * stored value to choose between continuing startup and a user-data import, which it runs as mode
 * 4 on a new thread. Modes 0 and 1 clear or apply the wallpaper.
 */
package com.solrivo.android.main.activity;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.File;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import database.DatabaseHelper;

public final class DBhandlerStartupTask implements Runnable {

    public final int mode;
    public final DBhandlerActivity activity;

    public DBhandlerStartupTask(DBhandlerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                DBhandlerActivity.trackUsage();
                return;
            case 0:
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                    wallpaperManager.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even when clearing fails, since the exception is only printed.
                activity.runOnUiThread(new UiTask(7, this));
                return;
            case 1:
                try {
                    AppUtils.applyWallpaper(activity, PrefUtils.getWallpaperPath(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                // Opening is skipped when the launching intent carries updated=true or storage is
                // not ready, and UiTask 8 runs on the UI thread instead. A null database ends the
                // task with no callback.
                if ((activity.getIntent().getBooleanExtra("updated", false)) || (!AppUtils.isStorageReady())) {
                    activity.runOnUiThread(new UiTask(8, this));
                } else {
                    activity.database = AppUtils.openDatabase(activity.getApplicationContext());
                    if (activity.database != null) {
                        activity.runOnUiThread(new DBhandlerStartupTask(activity, 3));
                    }
                }
                return;
            case 3:
                activity.onDatabaseReady();
                return;
            case 4:
                // The cached counts are dropped before the import, so they are recounted even when the import throws.
                PrefUtils.remove(activity, "k98");
                DatabaseHelper database = activity.database;
                if (database != null) {
                    try {
                        AppUtils.importUserData(database, activity, PrefUtils.getImportSource(activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both work files are deleted whether the import succeeded, threw, or was skipped
                // because the database was null.
                new File(PrefUtils.getFilePath(activity, "imp.obj")).delete();
                new File(PrefUtils.getFilePath(activity, "com.obj")).delete();
                activity.runOnUiThread(new UiTask(9, this));
                return;
            case 5:
                try {
                    // A missing preference reads as -1, so a first run takes the import path.
                    if (PrefUtils.getInt(activity, "a43", -1) < 16) {
                        // Toast.makeText needs a looper thread, so mode 5 must run on the UI
                        // thread; the import itself is moved to a new thread.
                        Toast.makeText(activity, "Applicaton is updated with a new Database. Analyzing next action. Please wait", Toast.LENGTH_LONG).show();
                        Thread thread = new Thread(new DBhandlerStartupTask(activity, 4));
                        thread.start();
                    } else {
                        activity.continueStartup();
                    }
                } catch (OutOfMemoryError e) {
                    return;
                }
                return;
        }
    }
}
