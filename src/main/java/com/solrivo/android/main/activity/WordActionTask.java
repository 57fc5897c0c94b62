/*
 * Runs one word action for a BottomSheetActivity, chosen by mode, and hands its result to a
 * UI-thread runnable. Mode 0 checks whether the word appears in the wn_lwp_new table and passes
 * that flag on. Mode 1 removes the word from favorites. Any other mode looks up an entry by word
 * and meaning and passes it on.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.solrivo.android.main.utility.AppUtils;

import database.DatabaseHelper;
import app.model.WordEntry2;
import app.ui.FavoriteStateTask;

public final class WordActionTask implements Runnable {

    public final WordEntry2 data;
    public final BottomSheetActivity activity;
    public final int mode;
    public final View view;

    public WordActionTask(BottomSheetActivity bottomSheetActivity, WordEntry2 wordEntry2, View view, int mode){
        this.mode = mode;
        activity=bottomSheetActivity;
        data=wordEntry2;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BottomSheetActivity activity=this.activity;
        WordEntry2 wordEntry2 = data;
        switch (mode) {
            case 0:
                final boolean isFav;
                // Each mode opens the database itself through AppUtils.openDatabase; only the
                // follow-up runs through runOnUiThread.
                isFav = AppUtils.containsWord(AppUtils.openDatabase(activity), wordEntry2.word, "wn_lwp_new");
                activity.runOnUiThread(new FavoriteStateTask(3, this, isFav));
                return;
            case 1:
                AppUtils.removeFavorite(AppUtils.openDatabase(activity), wordEntry2.word);
                activity.runOnUiThread(new UiTask(3, this));
                return;
            default:
                DatabaseHelper database = AppUtils.openDatabase(activity);
                activity.runOnUiThread(new ActivityTask(4, this,AppUtils.lookupEntry(database, wordEntry2.word, wordEntry2.meaning)));
                return;
        }
    }
}
