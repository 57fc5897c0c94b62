package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

import com.astuetz.SlidingTabStrip;

/**
 * App listener placed here by R8 (kind 3, GREListActivity): once the tab strip d is laid out,
 * it stops listening and scrolls to the current tab.
 */
public final class d_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final SlidingTabStrip d;

    public d_2(int kind, SlidingTabStrip d) {
        this.kind = kind;
        this.d = d;
    }

    @Override
    public final void onGlobalLayout() {
        d.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        d.scrollToChild(d.currentPosition, 0);
    }
}
