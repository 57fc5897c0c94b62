/*
 * Runs one of two share-screen jobs chosen by kind: kind 0 reads the most recent history word and
 * posts it to the UI thread through an ActivityTask, and any other kind calls handleShare.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppUtils;

public final class ShareHistoryRunnable implements Runnable {
    public final int kind;
    public final ShareActivity activity;

    public ShareHistoryRunnable(
            ShareActivity shareActivity, int kindId) {
        this.kind = kindId;
        this.activity = shareActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Ordering by ins_time descending with limit 0,1 (offset 0, one row) yields only
                // the newest word.
                String selectVal = AppUtils.queryString(AppUtils.openDatabase(activity), "select word from wn_history_new order by ins_time desc limit 0,1");
                activity.runOnUiThread(new ActivityTask(19, this, selectVal));
                return;
            default:
                activity.handleShare();
                return;
        }
    }
}
