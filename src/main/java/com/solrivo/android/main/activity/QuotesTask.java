/*
 * Runnable for QuotesActivity picked by mode. Mode 0 starts text-to-speech with the activity's tts
 * object. Any other mode calls loadChildren(0) on the adapter and then posts UiTask 18 to the UI
 * thread.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppUtils;

public final class QuotesTask implements Runnable {

    public final int mode;
    public final QuotesActivity activity;

    public QuotesTask(QuotesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuotesActivity localActivityQuotes;
        switch (this.mode) {
            case 0:
                localActivityQuotes = this.activity;
                AppUtils.startTts(localActivityQuotes.tts, localActivityQuotes);
                return;
            default:

                localActivityQuotes = this.activity;
                localActivityQuotes.adapter.loadChildren(0);
                localActivityQuotes.runOnUiThread(new UiTask(18, this));
        }
    }
}
