package com.solrivo.android.main.activity;

import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Captures nothing: kind 3 is posted after a GRE word is saved (ActivityTask 15) and tells the
 * user so; kind 5, started with the scan overlay, ends at once.
 */
public final class NoticeRunnable implements Runnable {
    public final int kind;

    public NoticeRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            AppUtils.showToast(DictionaryApplication.instance, "Added to favourites");
        }
    }
}
