/*
 * Connects the search tab's word adapter to DictionaryActivity: onResult turns a column and a text
 * into a speciality query that the activity runs, and onDataChanged rebuilds the fragment's
 * character layouts.
 */
package app.controller;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;

import app.callback.OverlayListener;
import app.ui.PairCallback;

public final class SpecialitySearchCallback implements OverlayListener, PairCallback {
    public final SearchTabFragment fragment;

    public SpecialitySearchCallback(SearchTabFragment searchTabFragment) {
        fragment = searchTabFragment;
    }

    @Override
    public final void onResult(String column, String text) {

        DictionaryActivity dictionaryActivity = ((DictionaryActivity) fragment.getActivity());
        StringBuilder sb = new StringBuilder();
        // Example: column "tag", text "med" and limit 50 give select distinct tag from words where
        // speciality=1 and (tag like '%med%,' or tag like '%med%') limit 50; only the text goes
        // through escapeSql.
        sb.append("select distinct ");
        sb.append(column);
        sb.append(" from words where speciality=1 and (");
        sb.append(column);
        sb.append(" like '%");
        sb.append(AppUtils.escapeSql(text));
        sb.append("%,' or ");
        sb.append(column);
        sb.append(" like '%");
        sb.append(AppUtils.escapeSql(text));
        sb.append("%')  limit ");
        sb.append(dictionaryActivity.queryLimit);
        dictionaryActivity.runWordQuery(sb.toString());
    }

    @Override
    public final void onDataChanged() {
        // Layouts are rebuilt only once the fragment has a list; failures are printed so that a
        // failed rebuild does not crash the callback.
        if (fragment.recyclerView != null) {
            try {
                fragment.setupCharLayouts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
