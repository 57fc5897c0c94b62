/*
 * History-style list tab hosted by DictionaryActivity. On view creation it stores itself in the
 * activity's wordOfDayFragment field and starts scroll listening. It supplies a HistoryAdapter
 * bound to the activity's handler, an empty-list string and its tab index.
 */
package app.controller;

import android.os.Bundle;
import android.view.View;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;

import app.ui.HistoryAdapter;
import app.ui.WordListAdapter4;

public class WordOfDayFragment extends BaseHistoryFragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The host must be a DictionaryActivity, or this cast throws. The fragment registers
        // itself on the activity before attachScrollListener() runs.
        DictionaryActivity p = (DictionaryActivity) getActivity();
        p.wordOfDayFragment = this;
        attachScrollListener();
    }

    @Override
    public final WordListAdapter4 createAdapter() {
        // The adapter receives the recyclerView field as it is when createAdapter is called.
        return new HistoryAdapter(getActivity(),((DictionaryActivity)getActivity()).handler,this.recyclerView);
    }

    @Override
    public final String getEmptyMessage() {
        return getString(R.string.no_word_of_day_log);
    }

    @Override
    public final int getTabIndex() {
        return DictionaryActivity.wordOfDayPosition;
    }
}
