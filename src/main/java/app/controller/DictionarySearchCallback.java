package app.controller;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;

import app.callback.OverlayListener;
import app.ui.PairCallback;

public final class DictionarySearchCallback implements OverlayListener, PairCallback {
    public final SearchResultsFragment fragment;

    public DictionarySearchCallback(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String selectedLang, String locale) {
        // Only the search text goes through escapeQueryText; selectedLang is inserted as given as
        // the column name. queryLimit caps the number of rows returned.
        SearchResultsFragment fragment = this.fragment;
        ((DictionaryActivity) fragment.getActivity()).runWordQuery("select distinct " + selectedLang + " from words where " + selectedLang + " like '%" + AppUtils.escapeSql(locale) + "%,' or " + selectedLang + " like '%" + AppUtils.escapeSql(locale) + "%'  limit " +
                ((DictionaryActivity)fragment.getActivity()).queryLimit);
    }

    @Override
    public void onDataChanged() {
        WordListFragment fragment = this.fragment;
        // The char layouts are built only once the list view exists. Any exception is logged, so
        // refresh() never throws.
        if (fragment.recyclerView != null) {
            try {
                this.fragment.setupCharLayouts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
