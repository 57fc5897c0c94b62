package com.solrivo.android.main.activity;

import android.view.ViewTreeObserver;

import com.astuetz.SlidingTabStrip;

/**
 * Kind 3, GREListActivity: once the tab strip is laid out, it stops listening and scrolls to the
 * current tab.
 */
public final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final SlidingTabStrip tabStrip;

    public TabStripLayoutListener(int kind, SlidingTabStrip tabStrip) {
        this.kind = kind;
        this.tabStrip = tabStrip;
    }

    @Override
    public final void onGlobalLayout() {
        tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        tabStrip.scrollToChild(tabStrip.currentPosition, 0);
    }
}
