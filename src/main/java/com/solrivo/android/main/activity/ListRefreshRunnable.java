package com.solrivo.android.main.activity;

import app.ui.WordListAdapter4;

/**
 * Kind 0 resumes the adapter. Any other kind clears its entries first and then calls notifyDataSetChanged() on it.
 */
public final class ListRefreshRunnable implements Runnable {

    public final int kind;

    public final WordListAdapter4 owner;

    public ListRefreshRunnable(WordListAdapter4 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                owner.onResume();
                return;
            default:
                owner.entries.clear();
                owner.notifyDataSetChanged();
        }
    }
}
