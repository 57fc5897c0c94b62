/*
 * Handles a click on one of the word-search option rows. Each click records on the activity the
 * preference key the choice will be saved under, the option list to show, and its title, then
 * switches to screen 2. WordSearchTouchListener later saves the picked index under optionKey.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.myanmar.R;

public final class WordSearchOptionClickListener implements View.OnClickListener {

    public final WordSearchActivity activity;
    public final int optionType;

    public WordSearchOptionClickListener(WordSearchActivity activity, int type) {
        this.optionType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final WordSearchActivity activity = this.activity;
        String title = "";
        switch (optionType) {
            case 0:
                activity.optionKey = "b15";
                title = activity.getResources().getString(R.string.tema);
                break;
            case 1:
                activity.optionKey = "b16";
                activity.currentOptions = activity.difficulties;
                title = activity.getResources().getString(R.string.dificultat);
                break;
            case 2:
                activity.optionKey = "b18";
                activity.currentOptions = activity.helpLabels;
                title = activity.getResources().getString(R.string.ajuda);
                break;
            // Any optionType above 2 falls here and selects the word-count option.
            default:
                activity.optionKey = "b17";
                activity.currentOptions = activity.wordCounts;
                title = activity.getResources().getString(R.string.paraules);
        }
        activity.optionTitle = title;
        // showScreen(2) runs after optionKey, currentOptions and optionTitle are set, so screen 2
        // sees the values for this row.
        activity.showScreen(2);
    }
}
