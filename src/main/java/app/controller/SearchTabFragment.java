/*
 * Search tab of the dictionary screen: once the search is ready, it builds a paging word adapter
 * whose callbacks are SpecialitySearchCallback instances, runs a WordLoadTask with 0 on a new
 * thread, and hooks up the inherited click handlers.
 */
package app.controller;

import android.os.Bundle;
import android.view.View;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.ThemeSettings;

import app.ui.WordLoadTask;
import app.ui.WordPagingAdapter;

public class SearchTabFragment extends WordListFragment {
	
	@Override
	public final void onViewCreated(final View view, Bundle savedInstanceState) {
        attachScrollListener();

		((DictionaryActivity)getActivity()).searchTabFragment=this;
	}

	@Override
	public final void onSearchReady() {
		adapter = new WordPagingAdapter(getActivity(), handler, database, new SpecialitySearchCallback(this),searchInput, new SpecialitySearchCallback(this), 1);
		
		// Loading runs off the UI thread, so building the adapter does not block it.
		new Thread(new WordLoadTask(adapter, 0)).start();

		final WordPagingAdapter wordPagingAdapter = adapter;
		wordPagingAdapter.clickHandler = charClickListener;
		wordPagingAdapter.longClickHandler = longClickHandler;
	}
	
	@Override
	public final int getPagerPosition(){
		return DictionaryActivity.searchTabPosition;
	}
}
