/*
 * Carries one database action for a FavoriteAdapter entry onto another thread; every kind,
 * including the 0 used by removeFromFavorites, calls AppUtils.removeFavorite with the adapter's
 * database and the entry's word.
 */
package app.ui;

import app.model.WordEntry2;

import com.solrivo.android.main.utility.AppUtils;

public final class ItemActionRunnable implements Runnable {
    public final WordEntry2 entry;
    public final FavoriteAdapter adapter;
    public final int kind;

    public ItemActionRunnable(FavoriteAdapter adapter, WordEntry2 entry, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
            default:
                String word = entry.word;

                AppUtils.removeFavorite(adapter.database, word);
        }
    }
}
