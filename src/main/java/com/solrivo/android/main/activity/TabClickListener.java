package com.solrivo.android.main.activity;

import android.view.View;

import com.astuetz.SlidingTabStrip;

/**
 * Kind 1, GREListActivity: a tap on the tab at position selects it and loads that list.
 */
public final class TabClickListener implements View.OnClickListener {
    public final SlidingTabStrip tabStrip;
    public final int position;
    public final int kind;

    public TabClickListener(SlidingTabStrip tabStrip, int position, int kind) {
        this.tabStrip = tabStrip;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        tabStrip.currentPosition = position;
        tabStrip.scrollToChild(position, 0);
        tabStrip.invalidate();
        ((GREListActivity) tabStrip.getContext()).listLoader.loadWords(position);
    }
}
