package app.controller;

import android.view.View;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Clicks of the A-Z tabs. Kind 0: a word row (its tag is the word's index) shows that word. Kind 1:
 * a letter of the strip (a TextView) loads the letter's pages on a worker and scrolls the list to
 * it (UiTaskRunner 11).
 */
public final class CharClickListener implements View.OnClickListener {
    public final WordListFragment fragment;
    public final int kind;

    public CharClickListener(WordListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AppUtils.showWordDetails(fragment.getActivity(), fragment.adapter.getItemAt((Integer) view.getTag() + 1));
        } else {
            new Thread(new UiTaskRunner(11, this, view)).start();
        }
    }
}
