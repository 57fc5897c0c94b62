/*
 * Performs one UI step chosen by kind, reading the DictionaryActivity from the BackgroundTask's
 * arg1 and, for the toast, the word from arg3. Each list step goes through reload, which skips a
 * fragment or adapter that is still null.
 */
package com.solrivo.android.main.activity;

import android.widget.EditText;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import app.controller.BaseHistoryFragment;
import app.tasks.BackgroundTask;

/**
 * UI steps after a word's meaning was edited (BackgroundTask 15): 0 the word is updated, 1-3 the
 * favourites, history and word-of-day lists that hold it are reloaded, 4 the edit sheet is reset.
 */
public final class WordUpdateUiTask implements Runnable {
    public final BackgroundTask task;
    public final int kind;

    public WordUpdateUiTask(BackgroundTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DictionaryActivity activity = (DictionaryActivity) task.arg1;
        switch (kind) {
            case 0:
                AppUtils.showToast(activity, task.arg3 + " is updated successfully", 1);
                return;
            case 1:
                reload(activity.favoriteFragment);
                return;
            case 2:
                reload(activity.sessionHistoryFragment);
                return;
            case 3:
                reload(activity.wordOfDayFragment);
                return;
            // Every kind other than 0 to 3 lands here, so 4 and any larger value reset the sheet;
            // nothing happens if the sheet view was never created.
            default:
                if (activity.addWordView != null) {
                    AppUtils.hideKeyboard(activity.addWordView, activity);
                    ((EditText) activity.addWordView.findViewById(R.id.et_word)).setText("");
                }
        }
    }

    private static void reload(BaseHistoryFragment fragment) {
        if (fragment != null && fragment.adapter != null) {
            fragment.adapter.refreshData();
        }
    }
}
