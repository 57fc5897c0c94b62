package app.ui;

import com.solrivo.android.main.utility.AppUtils;

/**
 * WordFeedAdapter.fetchInBackground, worker thread: the word is looked up in the dictionary into
 * the owner's current word, then AsyncActionTask 10 shows it. online asks for an online lookup,
 * which this app has no service for.
 */
public final class WordLookupTask implements Runnable {
    public final Object owner;
    public final Object word;
    public final boolean online;

    public WordLookupTask(WordFeedAdapter owner, String word, boolean online) {
        this.owner = owner;
        this.word = word;
        this.online = online;
    }

    @Override
    public final void run() {
        WordFeedAdapter adapter = (WordFeedAdapter) owner;
        adapter.currentWord = AppUtils.findActionItem(adapter.database, (String) word, true);
        adapter.mainHandler.post(new AsyncActionTask(10, this));
    }
}
