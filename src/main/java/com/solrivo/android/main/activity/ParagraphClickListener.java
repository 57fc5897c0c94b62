package com.solrivo.android.main.activity;

import android.view.View;

/**
 * Click listener that only makes a row clickable (so it shows pressed and gets touch release):
 * kind 0 GRE word rows, 1 word-search option rows (their touch listener picks), 2 the scan
 * overlay's paragraph.
 */
public class ParagraphClickListener implements View.OnClickListener {
    public final int kind;

    public ParagraphClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
