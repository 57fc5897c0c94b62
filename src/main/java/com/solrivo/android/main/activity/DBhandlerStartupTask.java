package com.solrivo.android.main.activity;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.File;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import database.DatabaseHelper;

/**
 * Behaviour depends on mode. Modes 0, 2 and 4 post back to the UI thread, so they belong on a
 * worker thread. Mode 5 shows a Toast and mode 3 calls onDatabaseReady, so both need the UI
 * thread.
 */
public final class DBhandlerStartupTask implements Runnable {

    public final int mode;
    public final DBhandlerActivity activity;

    public DBhandlerStartupTask(DBhandlerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DBhandlerActivity localActivityInstallState = this.activity;
        switch (this.mode) {
            default:
                DBhandlerActivity.trackUsage();
                return;
            case 0:
                try {
                    WallpaperManager localWallpaperManager = WallpaperManager.getInstance(localActivityInstallState);
                    localWallpaperManager.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                localActivityInstallState.runOnUiThread(new UiTask(7, this));
                return;
            case 1:
                try {
                    AppUtils.applyWallpaper(localActivityInstallState, PrefUtils.getWallpaperPath(localActivityInstallState));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                // An updated launch or unready storage skips opening the database and posts UI
                // task 8 instead.
                if ((localActivityInstallState.getIntent().getBooleanExtra("updated", false)) || (!AppUtils.isStorageReady())) {
                    localActivityInstallState.runOnUiThread(new UiTask(8, this));
                } else {
                    localActivityInstallState.database = AppUtils.openDatabase(localActivityInstallState.getApplicationContext());
                    // If the database could not be opened, nothing is posted and no callback
                    // reaches the UI.
                    if (localActivityInstallState.database != null) {
                        // The same class in mode 3 serves as the UI-thread runnable that calls
                        // onDatabaseReady.
                        localActivityInstallState.runOnUiThread(new DBhandlerStartupTask(localActivityInstallState, 3));
                    }
                }
                return;
            case 3:
                localActivityInstallState.onDatabaseReady();
                return;
            case 4:
                // The cached counts are dropped before the import, so they are recounted even when the import throws.
                PrefUtils.remove(localActivityInstallState, "k98");
                DatabaseHelper localDatabaseHelper = localActivityInstallState.database;
                if (localDatabaseHelper != null) {
                    try {
                        AppUtils.importUserData(localDatabaseHelper, localActivityInstallState, PrefUtils.getImportSource(localActivityInstallState));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both files are deleted whether or not the import succeeded; deleting a missing
                // file just returns false.
                new File(PrefUtils.getFilePath(localActivityInstallState, "imp.obj")).delete();
                new File(PrefUtils.getFilePath(localActivityInstallState, "com.obj")).delete();
                localActivityInstallState.runOnUiThread(new UiTask(9, this));
                return;
            case 5:
                try {
                    // Values below 16, including the -1 default, take the import path. The import
                    // runs as mode 4 on a new thread because it does database and file work.
                    if (PrefUtils.getInt(localActivityInstallState, "a43", -1) < 16) {
                        Toast.makeText(localActivityInstallState, "Applicaton is updated with a new Database. Analyzing next action. Please wait", Toast.LENGTH_LONG).show();
                        Thread localThread = new Thread(new DBhandlerStartupTask(localActivityInstallState, 4));
                        localThread.start();
                    } else {
                        localActivityInstallState.continueStartup();
                    }
                } catch (OutOfMemoryError e) {
                    return;
                }
                return;
        }
    }
}
