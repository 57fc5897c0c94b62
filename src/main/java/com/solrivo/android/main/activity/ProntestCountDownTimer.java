/*
 * Ten-second timer for ActivityProntest that ticks every 50 ms, about 200 ticks in all. Each tick
 * posts ActivityRunnable 22 to the UI thread, and on finishing the timer passes a null result to
 * ActivityProntest.onRecognitionResult.
 */
package com.solrivo.android.main.activity;

import android.os.CountDownTimer;

/**
 * Progress control in {@link ActivityProntest}
 */
public final class ProntestCountDownTimer extends CountDownTimer {

    //Linked Activity.
    public final ActivityProntest prontest;

    public ProntestCountDownTimer(ActivityProntest prontest) {
        super(10000L, 50L);
        this.prontest = prontest;
    }

    @Override
    public final void onFinish() {
        ActivityProntest.onRecognitionResult(this.prontest, null);
    }

    @Override
    public final void onTick(long l) {
        ActivityRunnable localTick = new ActivityRunnable(22, this);
        this.prontest.runOnUiThread(localTick);
    }
}
