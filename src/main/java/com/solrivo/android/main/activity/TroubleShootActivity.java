package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Shown when the database cannot be used: the user's data is exported (UiTask 21), then the app's
 * system settings open so that its data can be cleared (UiTask 20).
 */
public class TroubleShootActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(32, 32, 32, 32);
        message.setText("The dictionary database could not be loaded. Your data is being saved; then please clear the app's data.");
        setContentView(message);
        new Thread(new UiTask(21, this)).start();
    }
}
