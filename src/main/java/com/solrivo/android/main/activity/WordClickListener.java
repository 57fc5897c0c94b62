/*
 * Click handler for the word-matching screen. Kind 0 shows a toast with the tapped word and its
 * meaning from the database. Any other kind opens the word entry whose adapter position is stored
 * in the clicked view's tag.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.AppUtils;

import app.model.WordEntry2;

public final class WordClickListener implements View.OnClickListener {

    public final int kind;

    public final ActivityWordMatching activity;

    public WordClickListener(ActivityWordMatching activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityWordMatching activity = this.activity;
                try {
                    TextView tv = (TextView)view;
                    // The lookup key capitalizes only the first letter, so "hELLO" becomes
                    // "Hello", while the toast keeps the text as shown. Empty text makes substring
                    // throw, and the silent catch means no toast appears.
                    String str = tv.getText().toString();
                    // Capitalized form is used to look up the meaning
                    String tip = str.substring(0, 1).toUpperCase()
                            + str.substring(1).toLowerCase();
                    tip = AppUtils.getMeaning(
                            AppUtils.openDatabase(activity),
                            tip);
                    AppUtils
                            .showToast(activity,
                                            str + " - "
                                                    + tip,
                                    0);
                } catch (Exception e) {
                }
                break;
            default:
                activity = this.activity;
                // Clicks do nothing until the word adapter exists.
                if (null != activity.wordAdapter) {
                    // The tag must hold an Integer position, which is unboxed before the adapter
                    // lookup.
                    int index = (int) view.getTag();
                    WordEntry2 entry = activity.wordAdapter
                            .getItemAt(index);
                    AppUtils.showWord(activity, entry);
                }
        }
    }
}
