/*
 * Captures context, text and duration at construction, so a later run, on whatever thread executes
 * it, shows the toast through AppUtils.showToast with exactly those values.
 */
package com.solrivo.android.main.activity;

import android.content.Context;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Shows a toast when run (posted to the UI thread).
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String text;
    public final int duration;

    public ToastRunnable(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        AppUtils.showToast(context, text, duration);
    }
}
