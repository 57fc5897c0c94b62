/*
 * Drives a ScanOverlay window from touches: an outside touch removes it and clears rootView, a
 * press records the raw Y and window offset, and each move shifts the window by the drag distance.
 * Moves measure from what the press stored.
 */
package com.solrivo.android.main.activity;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.solrivo.android.main.utility.PrefUtils;

import app.overlay.ScanOverlay;

/**
 * Touches on the floating scan window (kind 2): a touch outside it closes it, and with "k111" on
 * a drag moves it up or down.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final ScanOverlay overlay;
    public float startY;
    public int windowY;

    public TouchListener(int kind, ScanOverlay overlay) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScanOverlay o = overlay;
        switch (event.getAction()) {
            case MotionEvent.ACTION_OUTSIDE:
                o.removeOverlay(o.rootView);
                o.rootView = null;
                return true;
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                windowY = o.windowParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // With dragging turned off, moves return false and the event is not consumed.
                if (!PrefUtils.getBoolean(v.getContext(), "k111", true)) {
                    return false;
                }
                int moved = (int) (event.getRawY() - startY);
                // A bottom-anchored window counts y upwards.
                o.windowParams.y = windowY + ((o.windowParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -moved : moved);
                o.windowManager.updateViewLayout(v, o.windowParams);
                return true;
        }
        return false;
    }
}
