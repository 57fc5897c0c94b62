/*
 * Either checks whether the text and meaning form a favorite or writes them into the adapter's
 * cached item, then posts a follow-up task to the adapter's main handler.
 */
package app.ui;

import com.solrivo.android.main.utility.AppUtils;

import model.ActionItem;
import model.CachedWord;

/**
 * Kind 0 looks up whether text is a favorite with meaning; any other kind writes both into
 * the item of type 1001.
 */
public final class SearchTask implements Runnable {
    public final int kind;
    public final String text;
    public final WordFeedAdapter host;
    public final String meaning;

    public SearchTask(WordFeedAdapter wordFeedAdapter, String str, String meaning, int i) {
        this.kind = i;
        this.host = wordFeedAdapter;
        this.text = str;
        this.meaning = meaning;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WordFeedAdapter wordFeedAdapter = this.host;
                // The result is stored on currentWord only when it is present, but
                // FavoriteStateTask kind 8 is posted in either case.
                boolean isFav = AppUtils.isFavorite(this.text, this.meaning, wordFeedAdapter.database, wordFeedAdapter.context);
                ActionItem item = this.host.currentWord;
                if (item != null) {
                    item.favorite = isFav;
                }
                this.host.mainHandler.post(new FavoriteStateTask(8, this, isFav));
                return;
            default:
                WordFeedAdapter wordFeedAdapter2 = this.host;
                // Without an item of type 1001 nothing is changed or posted; otherwise
                // AsyncActionTask kind 13 with this task makes the adapter rebind type 1001.
                CachedWord obj = (CachedWord) wordFeedAdapter2.findItemByType(1001);
                if (obj != null) {
                    obj.text = this.text;
                    obj.detail = this.meaning;
                    wordFeedAdapter2.mainHandler.post(new AsyncActionTask(13, this));
                    return;
                }
                return;
        }
    }
}
