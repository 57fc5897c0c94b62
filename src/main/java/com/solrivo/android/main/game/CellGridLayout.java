package com.solrivo.android.main.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * The word-matching board: gridSize x gridSize letter tiles (TextViews), drawn in tileTextColor.
 */
public class CellGridLayout extends GridLayout {
    public int gridSize;
    public int tileTextColor;

    public CellGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
