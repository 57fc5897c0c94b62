package com.solrivo.android.main.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Spelling test: its clock (CountdownTask 0, each second) counts the time taken. Its layout and
 * starter are not part of the app.
 */
public class ActivitySpellingTest extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int elapsedSeconds;

    public void updateTimer() {
        setTitle(AppUtils.formatDuration(elapsedSeconds));
    }
}
