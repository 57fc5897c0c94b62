package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.EventLogger;
import com.solrivo.android.main.utility.ModuleInstaller;
import com.solrivo.android.main.utility.PrefUtils;

import app.ui.HomeListAdapter;
import app.update.UpdateStateListener;
import database.DatabaseHelper;

/**
 * Base of the screens that need the dictionary database. On create the installed data is checked
 * (DBhandlerStartupTask 5); ActivityDBType installs the database when needed (request 107),
 * otherwise it is opened on a worker and the screen builds its content through the hooks, which
 * do nothing unless a screen overrides them.
 */
public class DBhandlerActivity extends BottomSheetActivity {
    public DatabaseHelper database;
    public String dataDir;
    public int scrollThreshold;
    public FloatingActionButton fab;
    public HomeListAdapter optionsAdapter;
    public final SplitInstallManager updateManager = ModuleInstaller.getInstance().manager;
    public UpdateStateListener updateListener;

    public void onNewIntentReceived(Intent intent) {
    }

    public void onLoadComplete() {
    }

    public void setupList() {
    }

    public void showOptionDialog(int type) {
    }

    public void onPrepareContent() {
    }

    public void onRefreshContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataDir = getApplicationInfo().dataDir;
        scrollThreshold = ViewConfiguration.get(this).getScaledTouchSlop();
        if (!isFinishing()) {
            // On an update (data version "a43" below 16) the installed database is opened for the import (mode 4).
            if (PrefUtils.getInt(this, "a43", -1) < 16) {
                database = AppUtils.openDatabase(this);
            }
            new DBhandlerStartupTask(this, 5).run();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onNewIntentReceived(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (database != null) {
            onRefreshContent();
        }
    }

    /** ActivityDBType starts the app again once the database is in; returning here means it was left. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            finish();
        }
    }

    public void continueStartup() {
        boolean inPlace = AppUtils.isStorageReady() && !getIntent().getBooleanExtra("updated", false);
        new Thread(() -> {
            new DBhandlerStartupTask(this, 2).run();
            // A database in place that does not open has failed: the troubleshooting screen follows.
            if (inPlace && database == null) {
                runOnUiThread(() -> new DBhandlerInstallListener(this, 0).onFailed());
            }
        }).start();
    }

    public void onDatabaseReady() {
        onPrepareContent();
        setupList();
        onLoadComplete();
        new DBhandlerStartupTask(this, 6).run();
    }

    public void onDatabasePrepared() {
        continueStartup();
    }

    public void onDatabaseLoaded() {
        onDatabaseReady();
    }

    public void onDatabaseFailed() {
        startActivity(new Intent(this, TroubleShootActivity.class));
        finish();
    }

    public static void trackUsage() {
        EventLogger.getInstance().logEvent(DictionaryApplication.instance, "usage");
    }
}
