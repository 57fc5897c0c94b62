/*
 * Two steps of MCQ set loading for MCQActivity. Mode 0 loads the sets from the activity's
 * settings, a stored int (0 when absent) and a QuestionTypeCounter, then posts the list to the UI
 * thread in ActivityTask 17. Any other mode shows a selecting message and hides the remaining-time
 * text.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import java.util.ArrayList;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

public final class MCQSetLoaderTask implements Runnable {

    public final int mode;
    public final MCQActivity activity;

    public MCQSetLoaderTask(MCQActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrayList localArrayList;
        MCQActivity localMCQActivity;
        switch (this.mode) {
            case 0:
                localMCQActivity = this.activity;
                localArrayList = AppUtils.loadMcqSets(localMCQActivity.settings, localMCQActivity, PrefUtils.getInt(localMCQActivity, "k107", 0), new QuestionTypeCounter(localMCQActivity));
                this.activity.runOnUiThread(new ActivityTask(17, this, localArrayList));
                return;
            default:
                localMCQActivity = this.activity;
                // This branch touches views directly, so it has to run on the UI thread.
                localMCQActivity.generatingText.setText("Selecting Set ....");
                localMCQActivity.timeRemainingText.setVisibility(View.GONE);
                return;
        }
    }
}
