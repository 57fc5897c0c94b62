/*
 * Session history tab: its adapter starts with choiceIndex -1, and loading begins on a new thread
 * running WordTask with code 0 before the adapter is returned.
 */
package app.controller;

import android.os.Bundle;
import android.view.View;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;

import app.ui.HistoryListAdapter;
import app.ui.WordListAdapter4;
import app.ui.WordTask;

public class SessionHistoryFragment extends BaseHistoryFragment {


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((DictionaryActivity)getActivity()).sessionHistoryFragment = this;
        attachScrollListener();
    }
    @Override
    public final WordListAdapter4 createAdapter() {
        HistoryListAdapter historyAdapter;
        historyAdapter = new HistoryListAdapter(getActivity(), ((DictionaryActivity)getActivity()).handler, recyclerView);
        historyAdapter.choiceIndex = -1;
        // The thread runs on its own, so its work may finish after initFragment has already
        // attached the adapter.
        new Thread(new WordTask(historyAdapter, 0)).start();
        return historyAdapter;
    }
    @Override
    public final String getEmptyMessage() {
        return getString(R.string.no_history);
    }

    @Override
    public final int getTabIndex() {
        return DictionaryActivity.sessionHistoryPosition;
    }

    @Override
    public final String getTitle() { return "Sessions"; }
    @Override
    public final int getIconRes() { return R.drawable.thin_history; }



}
