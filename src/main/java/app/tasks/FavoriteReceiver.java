package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.WordFeedAdapter;

/**
 * Kind 7: a word was added to the favourites; the feed reads its word's favourite state again.
 */
public final class FavoriteReceiver extends BroadcastReceiver {
    public final int kind;
    public final WordFeedAdapter adapter;

    public FavoriteReceiver(int kind, WordFeedAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        adapter.loadDefaultWord();
    }
}
