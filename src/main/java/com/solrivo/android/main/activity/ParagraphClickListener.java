package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Click listener of rows: kind 0 GRE word rows (the dictionary shows the word), 1 word-search
 * option rows (only clickable; their touch listener picks), 2 the scan overlay's paragraph, whose
 * lines a tap opens and closes.
 */
public class ParagraphClickListener implements View.OnClickListener {
    public final int kind;

    public ParagraphClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AppUtils.openInApp(view.getContext(), ((TextView) view.findViewById(R.id.word)).getText().toString());
        } else if (kind == 2) {
            // The meaning shown in the scan window opens to 20 lines and closes to 3.
            TextView paragraph = (TextView) view;
            paragraph.setMaxLines(paragraph.getMaxLines() == 3 ? 20 : 3);
        }
    }
}
