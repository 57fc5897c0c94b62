package com.solrivo.android.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Puts the dictionary database in place. Started with "first_time" it installs the database from
 * the asset "font" (ActivityTask 24); started without (data reset) it deletes the database and
 * starts the app again (ActivityTask 23).
 */
public class ActivityDBType extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(32, 32, 32, 32);
        message.setText("Preparing the dictionary database, please wait...");
        setContentView(message);
        if (getIntent().getBooleanExtra("first_time", false)) {
            new Thread(new ActivityTask(24, new DbLoadCallback(this), this)).start();
        } else {
            new Thread(new ActivityTask(23, this, AppUtils.openDatabase(this))).start();
        }
    }

    /** The database is installed: its data version ("a43") is stored and the app starts anew on it. */
    public void onDatabaseReady() {
        PrefUtils.putInt(this, "a43", 16);
        startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent()));
        finish();
    }
}
