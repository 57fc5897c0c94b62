/*
 * Favorites tab of the history list: it reports favoritePosition as its tab and labels the footer
 * "G-view" with a chart icon.
 */
package app.controller;

import android.os.Bundle;
import android.view.View;

import app.ui.FavoriteAdapter;
import app.ui.WordListAdapter4;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;

public class FavoriteFragment extends BaseHistoryFragment {

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((DictionaryActivity)getActivity()).favoriteFragment = this;
        attachScrollListener();
    }
    @Override
    public final WordListAdapter4 createAdapter() {
        // Reads recyclerView, so it may only be called after onCreateView has built the view.
        return new FavoriteAdapter(getActivity(), ((DictionaryActivity)getActivity()).handler, recyclerView);
    }

    @Override
    public final String getEmptyMessage() {
        return getString(R.string.no_favorite);
    }

    @Override
    public final int getTabIndex() {
        return DictionaryActivity.favoritePosition;
    }

    @Override
    public final String getTitle() { return "G-view"; }
    @Override
    public final int getIconRes() { return R.drawable.grap_chart; }


}
