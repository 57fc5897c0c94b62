package app.controller;

import android.view.View;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Click listener of the history rows (kind 11, BaseHistoryFragment owner): the word of the
 * tapped row (the row position is the view's tag) is shown.
 */
public final class HistoryRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public HistoryRowClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        BaseHistoryFragment fragment = (BaseHistoryFragment) owner;
        AppUtils.showWordDetails(fragment.getActivity(), fragment.adapter.getItemAt((Integer) v.getTag()));
    }
}
