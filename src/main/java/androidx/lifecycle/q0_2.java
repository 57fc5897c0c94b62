package androidx.lifecycle;

import com.solrivo.android.main.utility.AppUtils;

import app.ui.AsyncActionTask;
import app.ui.WordFeedAdapter;

/**
 * App runnable placed here by R8 (WordFeedAdapter.fetchInBackground, worker thread): word q is
 * looked up in the dictionary into r's current word, then AsyncActionTask 10 shows it. flag asks
 * for an online lookup, which this app has no service for.
 */
public final class q0_2 implements Runnable {
    public final Object r;
    public final Object q;
    public final boolean flag;

    public q0_2(WordFeedAdapter r, String q, boolean flag) {
        this.r = r;
        this.q = q;
        this.flag = flag;
    }

    @Override
    public final void run() {
        WordFeedAdapter adapter = (WordFeedAdapter) r;
        adapter.currentWord = AppUtils.findActionItem(adapter.database, (String) q, true);
        adapter.mainHandler.post(new AsyncActionTask(10, this));
    }
}
