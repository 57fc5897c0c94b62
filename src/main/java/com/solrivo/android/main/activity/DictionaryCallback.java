package com.solrivo.android.main.activity;

/**
 * Carries the dictionary screen to UiTask kinds 11 (reload the list) and 12 (refresh the view).
 */
public final class DictionaryCallback {
    public final DictionaryActivity activity;

    public DictionaryCallback(DictionaryActivity activity) {
        this.activity = activity;
    }
}
