package com.solrivo.android.main.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.ui.WordFeedAdapter;
import app.ui.WordListAdapter2;
import app.ui.WordListAdapter4;
import app.controller.BaseHistoryFragment;
import app.controller.SearchFragment;
import app.controller.UiTaskRunner;
import app.controller.WordListFragment;
import app.model.WordEntry2;
import app.tasks.BackgroundTask;

/**
 * One long-click listener for several hosts. kind decides how target is cast: 0 GREListActivity, 1
 * BaseHistoryFragment, 2 SearchFragment, 3 WordListFragment, 4 WordFeedAdapter, any other value a
 * Context. A mismatched target throws ClassCastException.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    public final Object target;
    public final int kind;

    public LongClickHandler(int i, Object object) {
        kind =i;
        target=object;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                WordListAdapter2 listAdapter = ((GREListActivity) target).listLoader;
                // The view tag must hold the Integer row position. The entry is read here and
                // handed to a new thread.
                int index = (Integer) (view.getTag());
                WordEntry2 wordEntry2 = (WordEntry2) listAdapter.items.get(index);
                if (wordEntry2!=null) {
                    try {
                        new Thread(new ActivityTask(15, this, wordEntry2)).start();
                    } catch (Exception ignored) {
                    }
                }
                return true;
            case 1:
                try {
                    DictionaryActivity dictionaryActivity = (DictionaryActivity) ((BaseHistoryFragment) target).getActivity();
                    // The position is stored on the activity before the background task starts.
                    dictionaryActivity.selectedPosition = (Integer) view.getTag();
                    WordListAdapter4 adapter = dictionaryActivity.getCurrentAdapter();
                    if (adapter != null) {
                        Thread thread2 = new Thread(new BackgroundTask(dictionaryActivity, adapter, view, 16));
                        thread2.start();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return true;
            case 2:
                SearchFragment fragment = (SearchFragment) target;
                // Toggles k77. enabled holds the old value, so false means the button has just
                // become the search button.
                boolean enabled = PrefUtils.getBoolean(fragment.getActivity(), "k77", false);
                PrefUtils.putBoolean(fragment.getActivity(), "k77", !enabled);
                FloatingActionButton actionButton = fragment.fab;
                if (actionButton != null) {
                    if (!enabled) {
                        actionButton.setImageResource(R.drawable.ic_search_white_24dp);
                    } else {
                        actionButton.setImageResource(R.drawable.ic_add_white_24dp);
                    }
                }
                if (enabled) {
                    AppUtils.showToast(fragment.getActivity(), "Action button is now more button", 1);
                } else {
                    AppUtils.showToast(fragment.getActivity(), "Action button is now search button", 1);
                }
                return true;
            case 3:
                int index2 = (Integer) (view.getTag());
                // The adapter is read one position past the tag. Example: tag 0 reads item 1.
                WordEntry2 entry2 = ((WordListFragment) target).adapter.getItemAt(index2 + 1);
                if (entry2!=null) {
                    try {
                        new Thread(new UiTaskRunner(10,this, entry2)).start();
                    } catch (Exception ignored) {
                    }
                }
                return true;
            case 4:
                Context activity = ((WordFeedAdapter) target).context;
                if (activity instanceof BottomSheetActivity) {
                    // Other contexts return false, leaving the long click unconsumed.
                    return ((BottomSheetActivity) activity).handleLongClick(view);
                }
                return false;
            default:
                if (view instanceof TextView) {
                    // Blank text is ignored. Example: " apple " searches for "define apple".
                    String word = ((TextView) view).getText().toString().trim();
                    if (word != null && !word.equals("")) {
                        String term = "define ".concat(word);
                        AppUtils.launchSearch((Context) target, term);
                    }
                }
                return true;
        }
    }
}
