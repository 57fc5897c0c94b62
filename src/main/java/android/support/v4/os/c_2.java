package android.support.v4.os;

import android.view.View;

import com.solrivo.android.main.activity.ActivityTask;
import com.solrivo.android.main.utility.AppUtils;

import app.controller.UiTaskRunner;
import app.controller.WordListFragment;
import app.model.WordEntry2;
import app.ui.AsyncActionTask;
import app.ui.WordListAdapter4;

/**
 * App runnable placed here by R8. r is the owner, q a view or item, d a position or offset.
 * Kinds 10-13 (posted on a settings page's scroller q): the row of search position d, whose
 * android:tag is that number, is scrolled to the top by UiTaskRunner 2/3/9 or ActivityTask.
 * 14 (worker, then UI): the A-Z list finds word q and scrolls to it, d pixels from the top.
 * 15 (worker): the favourite flag of entry q at row d is read, then AsyncActionTask 3 rebinds it.
 */
public final class c_2 implements Runnable {
    public final Object r;
    public final Object q;
    public final int d;
    public final int kind;
    public int e = Integer.MIN_VALUE;

    public c_2(Object r, int d, View q, int kind) {
        this.r = r;
        this.d = d;
        this.q = q;
        this.kind = kind;
    }

    public c_2(Object r, Object q, int d, int kind, boolean unused) {
        this.r = r;
        this.q = q;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            WordListFragment fragment = (WordListFragment) r;
            if (e == Integer.MIN_VALUE) {
                // First run on the worker: the word's position; then the same task scrolls on the UI.
                e = fragment.adapter.findPositionForWord((String) q);
                fragment.handler.post(this);
            } else {
                fragment.adapter.notifyDataSetChanged();
                fragment.layoutManager.scrollToPositionWithOffset(e + 1, d);
            }
        } else if (kind == 15) {
            WordListAdapter4 adapter = (WordListAdapter4) r;
            WordEntry2 entry = (WordEntry2) q;
            entry.flag = AppUtils.containsWord(adapter.database, entry.word, "wn_lwp_new") ? 1 : 0;
            adapter.handler.post(new AsyncActionTask(3, this));
        } else {
            View scroller = (View) q;
            View row = scroller.findViewWithTag(String.valueOf(d));
            if (row != null) {
                scroller.post(kind == 13 ? new ActivityTask(-1, this, row) : new UiTaskRunner(kind == 10 ? 2 : kind == 11 ? 3 : 9, this, row));
            }
        }
    }
}
