/*
 * The title shows 0 at once. A java.util.Timer then runs CountdownTask kind 0 every second,
 * starting one second after creation. The timer is cancelled on destroy, so no ticks come after
 * the screen is gone.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.utility.AppUtils;

import java.util.Timer;

/**
 * Spelling test: its clock (CountdownTask 0, each second) counts the time taken, shown as the
 * screen's title.
 */
public class ActivitySpellingTest extends AppCompatActivity {
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread rather than on the
     * Timer's own thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int elapsedSeconds;
    public final Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTimer();
        timer.schedule(new CountdownTask(0, this), 1000L, 1000L);
    }

    public void updateTimer() {
        setTitle(AppUtils.formatDuration(elapsedSeconds));
    }

    @Override
    public void onDestroy() {
        // Stops all further ticks of the scheduled task.
        timer.cancel();
        super.onDestroy();
    }
}
