/*
 * Search-results tab hosted by DictionaryActivity. On view creation it starts scroll listening and
 * then stores itself in the activity's searchResultsFragment field. When search is ready it builds
 * a WordPagingAdapter over the current searchInput with DictionarySearchCallback handlers, starts
 * loading from offset 0 on a new thread and attaches the click handlers.
 */
package app.controller;

import android.os.Bundle;
import android.view.View;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.ThemeSettings;

import app.ui.WordLoadTask;
import app.ui.WordPagingAdapter;

public class SearchResultsFragment extends WordListFragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // attachScrollListener() runs before the fragment registers on the host, the reverse of WordOfDayFragment's
        // order.
        attachScrollListener();

        DictionaryActivity p = (DictionaryActivity) getActivity();
        p.searchResultsFragment = this;
    }


    @Override
    public final void onSearchReady() {
        // Two separate DictionarySearchCallback instances fill the adapter's two callback slots,
        // and both point at this fragment.
        adapter = new WordPagingAdapter(getActivity(),  handler, database, new DictionarySearchCallback(this),
                                this.searchInput, new DictionarySearchCallback(this),0);


        new Thread(new WordLoadTask(adapter,0)).start();
        adapter.clickHandler = charClickListener;
        adapter.longClickHandler = longClickHandler;

    }

    @Override
    public final int getPagerPosition() {
        return DictionaryActivity.searchResultsPosition;
    }
}
