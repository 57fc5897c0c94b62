package com.solrivo.android.main.activity;

import java.util.ArrayList;

/**
 * Told when a word list's rows are loaded or updated (the adapters' load/refresh callback).
 */
public interface ItemsCallback {
    void onItemsLoaded(ArrayList items);

    void onItemsUpdated(ArrayList items);

    void onListReady(ArrayList items);
}
