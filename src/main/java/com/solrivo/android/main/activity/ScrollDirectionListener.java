/*
 * Reacts to RecyclerView scrolling in one of five ways chosen by kind, casting the shared target
 * to the type that kind expects. Kinds 0, 1, 3 and the default hide a floating action button when
 * one scroll step toward the list's end exceeds a threshold, and show it on a step back. Kind 2
 * instead keeps a running vertical offset, moves a header view up with it and drives a set of view
 * effects from how far the header has moved. A target of the wrong type for its kind fails with a
 * ClassCastException on the first scroll.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.core.PropertyAccessor;
import com.solrivo.android.main.core.ViewProperties;
import com.solrivo.android.main.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.controller.QuickReturnFragment;
import app.controller.SearchFragment;
import app.effects.ViewEffect;
import app.effects.ViewHolderBuilder;
import model.ListItem;
import app.scroll.ViewFactoryBase;
import app.support.Ordinals;
import app.ui.WordFeedAdapter;

public final class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in onScrolled: 0 DBhandlerActivity, 1 FloatingActionButton, 2
     * HeaderScrollState, 3 QuickReturnFragment, any other value SearchFragment.
     */
    public final int kind;
    public final Object target;

    public ScrollDirectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (kind) {
            case 0:
                // Only the vertical delta counts, and positive dy means the content moved toward
                // the end of the list. With a scrollThreshold of 10, dy 15 hides the FAB, dy -15
                // shows it and dy 8 leaves it unchanged.
                if (Math.abs(i2) > ((DBhandlerActivity) target).scrollThreshold) {
                    if (i2 > 0) {
                        ((DBhandlerActivity) target).fab.hide(true);
                        return;
                    } else {
                        ((DBhandlerActivity) target).fab.show(true);
                        return;
                    }
                }
                return;
            case 1:
                // Same hide and show rule, but with a fixed threshold of 4 pixels instead of a
                // field of the target.
                if (Math.abs(i2) > 4) {
                    FloatingActionButton floatingActionButton = (FloatingActionButton) target;
                    if (i2 > 0) {
                        floatingActionButton.hide(true);
                        return;
                    } else {
                        floatingActionButton.show(true);
                        return;
                    }
                }
                return;
            case 2:
                HeaderScrollState rVar = (HeaderScrollState) target;
                int i3 = rVar.c;
                // While c holds Integer.MIN_VALUE an absolute offset has to be read first; only
                // after that can deltas be summed onto it.
                if (i3 == Integer.MIN_VALUE) {
                    RecyclerView recyclerView1 = (RecyclerView) rVar.f;
                    // The first reading adds rVar.b to computeVerticalScrollOffset unless the adapter position of the
                    // first child is 0. Later readings only add dy.
                    i3 = recyclerView1.getChildAdapterPosition(recyclerView1.getChildAt(0)) != 0 ? rVar.b : 0;
                    rVar.c = recyclerView1.computeVerticalScrollOffset() + i3;
                } else {
                    // Each later call adds dy, e.g. a stored 120 plus dy 30 gives 150.
                    rVar.c = i3 + i2;
                }
                // The negated offset is the header's wanted translation, and Math.max keeps it
                // from going below limit. If limit were -200, an offset of 120 gives -120 and an
                // offset of 300 stops at -200.
                int i4 = -rVar.c;
                ViewFactoryBase viewFactoryBase = (ViewFactoryBase) rVar.e;
                View view = (View) viewFactoryBase.targetView;
                float max = Math.max(i4, viewFactoryBase.limit);
                PropertyAccessor accessor = ViewProperties.accessor;
                accessor.setTranslationY(view, max);
                // Progress is i4 / limit clamped to 0..1; with limit -200 and offset 120 it is
                // 0.6, and from offset 200 on it stays 1.
                float max2 = Math.max(0.0f, Math.min((float) i4 / viewFactoryBase.limit, 1.0f));
                if (viewFactoryBase.animateEffects) {
                    ViewHolderBuilder viewHolderBuilder = viewFactoryBase.effectGroup;
                    float translationY = accessor.getTranslationY((View) viewFactoryBase.targetView);
                    // Effects are re-applied only when progress changes, so scrolling that leaves
                    // the header pinned at limit does no further work.
                    if (viewHolderBuilder.progress != max2) {
                        viewHolderBuilder.progress = max2;
                        Iterator<ViewEffect> it2 = ((HashSet<ViewEffect>) viewHolderBuilder.effects).iterator();
                        while (it2.hasNext()) {
                            ViewEffect next = it2.next();
                            next.getClass();
                            float f = next.factor * max2;
                            float f2 = 0.0f + f;
                            // Ordinals.ordinal(7) gets the same constant argument every time, so
                            // all effects in the set take the same branch. Each branch applies
                            // factor * progress to one property, e.g. factor 0.5 at progress 0.6
                            // sets 0.3.
                            switch (Ordinals.ordinal(7)) {
                                case 0:
                                    ViewProperties.accessor.setScaleX(next.view, f2);
                                    break;
                                case 1:
                                    ViewProperties.accessor.setScaleY(next.view, f2);
                                    break;
                                case 2:
                                    PropertyAccessor accessor2 = ViewProperties.accessor;
                                    accessor2.setScaleX(next.view, f2);
                                    accessor2.setScaleY(next.view, f2);
                                    break;
                                case 3:
                                    ViewProperties.accessor.setAlpha(next.view, f2);
                                    break;
                                case 4:
                                    ViewProperties.accessor.setTranslationX(next.view, f2);
                                    break;
                                case 5:
                                    PropertyAccessor accessor3 = ViewProperties.accessor;
                                    View view2 = next.view;
                                    float f3 = 0.0f + f;
                                    float f4 = translationY;
                                    // Subtracts the header's current translation, so with f 30 and
                                    // translation -120 the value set is 150, shifting the view
                                    // opposite to the header.
                                    accessor3.setTranslationY(view2, f3 - f4);
                                    break;
                                case 6:
                                    // Uses the header's translation rather than progress; factor
                                    // 0.5 with translation -120 gives -60.
                                    ViewProperties.accessor.setTranslationY(next.view, next.factor * translationY);
                                    break;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (Math.abs(i2) > ((QuickReturnFragment) target).footerMargin) {
                    if (i2 > 0) {
                        ((QuickReturnFragment) target).fab.hide(true);
                        return;
                    } else {
                        ((QuickReturnFragment) target).fab.show(true);
                        return;
                    }
                }
                return;
            default:
                // Uses footerMargin as the threshold, and on a step toward the end it also hides
                // the order list (visibility 4, INVISIBLE) if there is one.
                if (Math.abs(i2) > ((SearchFragment) target).footerMargin) {
                    if (i2 > 0) {
                        ((SearchFragment) target).fab.hide(true);
                        View view3 = ((SearchFragment) target).orderRecycler;
                        if (view3 != null) {
                            view3.setVisibility(4);
                            return;
                        }
                        return;
                    }

                    ((SearchFragment) target).fab.show(true);
                    if (((SearchFragment) target).orderRecycler != null) {
                        WordFeedAdapter wordFeedAdapter = ((SearchFragment) target).resultAdapter;
                        ArrayList arrayList;
                        // The order list returns (visibility 0, VISIBLE) only when there is no
                        // adapter, no or empty visibleItems, or the first visible item's type is
                        // below 1000; otherwise only the FAB reappears.
                        if (wordFeedAdapter == null || (arrayList = wordFeedAdapter.visibleItems) == null || arrayList.size() == 0 || ((ListItem) wordFeedAdapter.visibleItems.get(0)).type < 1000) {
                            ((SearchFragment) target).orderRecycler.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
