package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click listener that only makes a row clickable (so it shows pressed and gets touch release):
 * kind 0 GRE word rows, 1 word-search option rows (their touch listener picks), 2 the scan
 * overlay's paragraph, whose lines a tap opens and closes.
 */
public class ParagraphClickListener implements View.OnClickListener {
    public final int kind;

    public ParagraphClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The meaning shown in the scan window opens to 20 lines and closes to 3.
            TextView paragraph = (TextView) view;
            paragraph.setMaxLines(paragraph.getMaxLines() == 3 ? 20 : 3);
        }
    }
}
