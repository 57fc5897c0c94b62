package app.ui;

import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.activity.UiTask;

import app.controller.CharClickListener;
import app.controller.UiTaskRunner;
import app.controller.WordListFragment;

/**
 * d is a list position, q the owner; kind 3 loads a quote group, 4 scrolls the A-Z list to a
 * letter, 6/8 load the next page of a list, 7 shows a deleted row as gone.
 */
public final class ListPositionTask implements Runnable {
    public final int d;
    public final int kind;
    public final Object q;

    public ListPositionTask(int d, int kind, Object q) {
        this.d = d;
        this.kind = kind;
        this.q = q;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // Worker thread: the group's quote ids, then UiTask 16 expands the group.
                QuotesActivity activity = (QuotesActivity) q;
                activity.adapter.loadChildren(d);
                activity.runOnUiThread(new UiTask(16, this));
                return;
            }
            case 4: {
                // The letter's pages are loaded; its first word goes to the top, below the header.
                WordListFragment fragment = (WordListFragment) ((CharClickListener) ((UiTaskRunner) q).owner).fragment;
                fragment.adapter.notifyDataSetChanged();
                fragment.layoutManager.scrollToPositionWithOffset(d + 1, -fragment.footerOffset);
                return;
            }
            case 6: {
                WordPageAdapter adapter = (WordPageAdapter) q;
                adapter.onResume();
                adapter.loading.set(false);
                adapter.handler.post(new AsyncActionTask(0, this));
                return;
            }
            case 7: {
                WordListAdapter3 adapter = (WordListAdapter3) q;
                adapter.notifyItemRemoved(d);
                adapter.notifyItemRangeChanged(d, adapter.getItemCount() - d);
                return;
            }
            default: {
                PagedWordAdapter adapter = (PagedWordAdapter) q;
                adapter.onResume();
                adapter.loadingMore.set(false);
                adapter.handler.post(new AsyncActionTask(2, this));
            }
        }
    }
}
