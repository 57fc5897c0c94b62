/*
 * Builds the sort chooser for QuotesActivity and applies the choice on OK. The picked index goes
 * into the activity's sortMode, and the adapter is reloaded and refreshed only when the index
 * differs from its current mode; choosing favorites, index 3, also starts QuotesTask in mode 1 on
 * a background thread.
 */
package com.solrivo.android.main.activity;

import com.rey.material.app.SimpleDialog;

import app.ui.QuotesListAdapter;
import com.rey.material.app.DialogFragment;

class QuotesOptionDialog extends SimpleDialog.Builder {
    public final QuotesActivity activity;
    public final int mode;

    public QuotesOptionDialog(QuotesActivity activity, int theme, int mode) {
        super(theme);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPositiveActionClicked(DialogFragment dialog) {
        super.onPositiveActionClicked(dialog);
        int sort = getSelectedIndex();
        if (mode == 1) {
            // A negative index, meaning nothing was picked, falls back to 0, sort by word.
            if (sort < 0) sort = 0;
            activity.sortMode = sort;
            QuotesListAdapter adapter = activity.adapter;
            if (adapter.mode != sort) {
                adapter.mode = sort;
                adapter.reloadGroups();
                adapter.notifyDataSetChanged();
                // sorting by favorites
                if (activity.sortMode == 3) {
                    new Thread(new QuotesTask(activity, 1)).start();
                }
            }
        }
    }
}
