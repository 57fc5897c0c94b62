package com.solrivo.android.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Puts the dictionary database in place. Started with "first_time" it fetches the database pack,
 * whose completion installs it from the asset "font" (ActivityTask 24); started without (data reset) it deletes the database and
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
            new AssetPackManager().fetch("font", new DbLoadCallback(this));
        } else {
            new Thread(new ActivityTask(23, this, AppUtils.openDatabase(this))).start();
        }
    }

    /** The database is installed: its data version ("a43") is stored and the app starts anew on it. */
    public void onDatabaseReady() {
        AppUtils.takeOverUserData(AppUtils.openDatabase(this), PrefUtils.getImportSource(this));
        PrefUtils.putInt(this, "a43", 16);
        startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent()));
        finish();
    }
}
