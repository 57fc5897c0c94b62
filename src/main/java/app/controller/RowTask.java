package app.controller;

import android.view.View;

import com.solrivo.android.main.activity.ActivityTask;
import com.solrivo.android.main.utility.AppUtils;

import app.model.WordEntry2;
import app.ui.AsyncActionTask;
import app.ui.WordListAdapter4;

/**
 * A job on a row position of owner's list; target is a view or item, position a position or
 * offset. Kinds 10-13 (posted on a settings page's scroller target): the row of search position
 * position, whose android:tag is that number, is scrolled to the top by UiTaskRunner 2/3/9 or
 * ActivityTask. 14 (worker, then UI): the A-Z list finds word target and scrolls to it, position
 * pixels from the top. 15 (worker): the favourite flag of entry target at row position is read,
 * then AsyncActionTask 3 rebinds it.
 */
public final class RowTask implements Runnable {
    public final Object owner;
    public final Object target;
    public final int position;
    public final int kind;
    public int foundPosition = Integer.MIN_VALUE;

    public RowTask(Object owner, int position, View target, int kind) {
        this.owner = owner;
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    public RowTask(Object owner, Object target, int position, int kind, boolean unused) {
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            WordListFragment fragment = (WordListFragment) owner;
            if (foundPosition == Integer.MIN_VALUE) {
                // First run on the worker: the word's position; then the same task scrolls on the UI.
                foundPosition = fragment.adapter.findPositionForWord((String) target);
                fragment.handler.post(this);
            } else {
                fragment.adapter.notifyDataSetChanged();
                fragment.layoutManager.scrollToPositionWithOffset(foundPosition + 1, position);
            }
        } else if (kind == 15) {
            WordListAdapter4 adapter = (WordListAdapter4) owner;
            WordEntry2 entry = (WordEntry2) target;
            entry.flag = AppUtils.containsWord(adapter.database, entry.word, "wn_lwp_new") ? 1 : 0;
            adapter.handler.post(new AsyncActionTask(3, this));
        } else {
            View scroller = (View) target;
            View row = scroller.findViewWithTag(String.valueOf(position));
            if (row != null) {
                scroller.post(kind == 13 ? new ActivityTask(-1, this, row) : new UiTaskRunner(kind == 10 ? 2 : kind == 11 ? 3 : 9, this, row));
            }
        }
    }
}
