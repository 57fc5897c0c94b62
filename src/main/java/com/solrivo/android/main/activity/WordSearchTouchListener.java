/*
 * Handles touches on one option cell of the list screen. Pressing tints the cell. Releasing within
 * 40 px of the press point counts as a tap, which saves cellIndex under the activity's optionKey
 * and returns to screen 0. Moving 40 px or more cancels the tap. The press point is kept in touchX
 * and touchY on the activity, shared by all cells, with -1 meaning no tap is in progress.
 */
package com.solrivo.android.main.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.solrivo.android.main.utility.PrefUtils;

public final class WordSearchTouchListener implements View.OnTouchListener {

    public final WordSearchActivity activity;
    public final int pressColor;
    public final int cellIndex;
    public final int selectedIndex;
    public final int highlightColor;

    public WordSearchTouchListener(WordSearchActivity activity, int color, int i, int index, int selectedColor) {
        this.activity = activity;
        pressColor = color;
        cellIndex = i;
        selectedIndex = index;
        highlightColor = selectedColor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        WordSearchActivity act = activity;
        if (action == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(pressColor);
            act.touchX = eventX;
            act.touchY = eventY;
        } else {
            if (action == MotionEvent.ACTION_UP) {
                // The cell whose index equals selectedIndex returns to highlightColor; every other
                // cell returns to white.
                if (cellIndex == selectedIndex) {
                    v.setBackgroundColor(highlightColor);
                } else {
                    v.setBackgroundColor(Color.WHITE);
                }
                // For example, a press at (100,100) and a release at (130,120) give differences of
                // 30 and 20, both under 40, so it counts as a tap. A release at (140,100) gives
                // 40, which is not under 40, so nothing is saved.
                if (Math.abs(eventX - act.touchX) < 40 && Math.abs(eventY - act.touchY) < 40) {
                    // After a move cancels the tap, touchX and touchY are -1. Without this check,
                    // a release near (-1,-1) would pass the distance test.
                    if (act.touchX != -1 && act.touchY != -1) {
                        PrefUtils.putInt(act, act.optionKey, cellIndex);
                        act.showScreen(0);
                    }
                }
                act.touchX = -1;
                act.touchY = -1;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (Math.abs(eventX - act.touchX) >= 40 || Math.abs(eventY - act.touchY) >= 40) {
                    v.setBackgroundColor(Color.WHITE);
                    act.touchX = -1;
                    act.touchY = -1;
                }
            } else {
                // Any other action, such as ACTION_CANCEL, restores the cell's resting colour
                // without saving anything.
                if (cellIndex == selectedIndex) {
                    v.setBackgroundColor(highlightColor);
                } else {
                    v.setBackgroundColor(Color.WHITE);
                }
            }
        }
        // Returning false lets the view's own onTouchEvent handle each event as well.
        return false;
    }
}
