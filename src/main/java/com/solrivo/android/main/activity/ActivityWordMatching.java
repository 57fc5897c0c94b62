package com.solrivo.android.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.p_2;
import com.solrivo.android.main.utility.AppUtils;

import java.util.Timer;

import app.ui.WordListAdapter4;

/**
 * Word-matching game (3 X 3 or 4 X 4 boards): game data is built from a zip (ActivityTask 1),
 * saved progress is read (MatchingTask 0), the board flips between rounds (MatchingTask, UiTask 1)
 * and a clock counts the seconds (CountdownTask 1). The board's layout, answer field and starter
 * are not part of the app; this holds what those tasks use.
 */
public class ActivityWordMatching extends AppCompatActivity {
    public static String[] OPTIONS = {"3 X 3", "4 X 4"};
    public Context appContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog progressDialog;
    public Dialog dialog;
    public Bitmap gridBitmap;
    public Animation flipAnimation;
    public int elapsedSeconds;
    public WordListAdapter4 wordAdapter;
    public p_2 progressData;
    public View rootView;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        rootView = getWindow().getDecorView();
    }

    /** The clock starts again from 0. */
    public void startNewRound() {
        if (timer != null) timer.cancel();
        elapsedSeconds = 0;
        updateTimer();
        timer = new Timer();
        timer.schedule(new CountdownTask(1, this), 1000L, 1000L);
    }

    public void updateTimer() {
        setTitle(AppUtils.formatDuration(elapsedSeconds));
    }

    /** Builds the board; its layout is not part of the app. */
    public void setupViews() {
    }

    /** Checks the typed answer (IME action); the answer field is not part of the app. */
    public static void checkAnswer(ActivityWordMatching activity) {
    }

    @Override
    public void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
