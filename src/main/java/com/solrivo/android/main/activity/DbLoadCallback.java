/*
 * Forwards database load and error callbacks to the activity. Readiness goes straight through,
 * while completion and errors are posted to the UI thread as runnables, and each of those two also
 * logs the on_demand_db event.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.EventLogger;

import callbacks.DbErrorListener;
import callbacks.DbLoadListener;

import app.tasks.ResultRunnable;

public final class DbLoadCallback implements DbLoadListener, DbErrorListener {
    public final ActivityDBType activity;

    public DbLoadCallback(ActivityDBType activity) { this.activity = activity; }

    @Override
    public void onReady() { activity.onDatabaseReady(); }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new ActivityRunnable(20, this));
        EventLogger.getInstance().logEvent(activity, "on_demand_db");
    }

    @Override
    public void onCancel() {
        // Cancellation is ignored, so no UI runnable is posted and no event is logged.
        return;
    }

    @Override
    public void onError(Exception exc) {
        activity.runOnUiThread(new ResultRunnable(28,this,exc,false));
        EventLogger.getInstance().logEvent(activity, "on_demand_db");
    }
}
