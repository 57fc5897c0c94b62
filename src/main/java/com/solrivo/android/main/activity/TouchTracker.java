/*
 * Records where touch events land on a RecyclerView, storing them in a point field of one of four
 * screens picked by kind. onInterceptTouchEvent stores the event's x and y and always returns
 * false. Because of that the RecyclerView keeps handling every gesture itself, and this listener's
 * onTouchEvent is not called for them. The other callbacks and the private helpers do nothing.
 */
package com.solrivo.android.main.activity;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.controller.DisplayFragment;
import app.controller.ReorderTabsFragment;
import app.controller.SearchFragment;

public final class TouchTracker implements RecyclerView.OnItemTouchListener {
    /**
     * 0 WordBookActivity, 1 DisplayFragment, 2 SearchFragment, anything else ReorderTabsFragment;
     * the target must match or the cast throws.
     */
    public final int kind;
    public final Object target;

    public TouchTracker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void setInterceptLocked(boolean locked) {
    }

    private void setScrollLocked(boolean locked) {
    }

    private void setTouchEnabled(boolean enabled) {
    }

    private void setFlingEnabled(boolean enabled) {
    }

    private void onTouchDown(RecyclerView rv, MotionEvent e) {
    }

    private void onTouchMove(RecyclerView rv, MotionEvent e) {
    }

    private void onTouchUp(RecyclerView rv, MotionEvent e) {
    }

    private void onTouchCancel(RecyclerView rv, MotionEvent e) {
    }

    /**
     * Runs as events reach the RecyclerView, so the stored point is the latest position seen, not
     * only where the touch began.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                ((WordBookActivity) target).touchPoint.set(motionEvent.getX(), motionEvent.getY());
                return false;
            case 1:
                ((DisplayFragment) target).touchPoint.set(motionEvent.getX(), motionEvent.getY());
                return false;
            case 2:
                ((SearchFragment) target).touchPoint.set(motionEvent.getX(), motionEvent.getY());
                return false;
            default:
                ((ReorderTabsFragment) target).dragOffset.set(motionEvent.getX(), motionEvent.getY());
                return false;
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
