/*
 * Turns search events into work for the host DictionaryActivity. onResult builds a SELECT DISTINCT
 * over the words table, matching the given column against the search text with two LIKE patterns
 * and capping rows at the activity's queryLimit, then hands the SQL to runWordQuery. onDataChanged
 * rebuilds the fragment's character layouts.
 */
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
    public void onResult(String column, String text) {
        // Only the search text goes through escapeSql; column is inserted as given as
        // the column name. queryLimit caps the number of rows returned.
        SearchResultsFragment fragment = this.fragment;
        ((DictionaryActivity) fragment.getActivity()).runWordQuery("select distinct " + column + " from words where " + column + " like '%" + AppUtils.escapeSql(text) + "%,' or " + column + " like '%" + AppUtils.escapeSql(text) + "%'  limit " +
                ((DictionaryActivity)fragment.getActivity()).queryLimit);
    }

    @Override
    public void onDataChanged() {
        WordListFragment fragment = this.fragment;
        // Before the RecyclerView exists the rebuild is skipped. An Exception from
        // setupCharLayouts is printed and not passed back to whoever fired the callback.
        if (fragment.recyclerView != null) {
            try {
                this.fragment.setupCharLayouts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
