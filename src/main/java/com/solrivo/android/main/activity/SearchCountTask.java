/*
 * Counts search matches off the main thread and shows the count in a TextView. doInBackground asks
 * the fragment's countMatches for the query, filter and whole-word flag, and turns any exception
 * into 0. onPostExecute runs on the UI thread and writes the number followed by " Search Result",
 * for example "12 Search Result".
 */
package com.solrivo.android.main.activity;

import android.os.AsyncTask;
import android.widget.TextView;

import app.controller.WordListFragment;

public final class SearchCountTask extends AsyncTask {
    public final TextView resultView;
    public final String query;
    public final boolean wholeWord;
    public final String filter;
    public final WordListFragment searcher;

    public SearchCountTask(WordListFragment searcher, TextView resultView, String query, boolean wholeWord, String filter) {
        this.resultView = resultView;
        this.query = query;
        this.wholeWord = wholeWord;
        this.filter = filter;
        this.searcher = searcher;
    }

    @Override
    public final Object doInBackground(Object[] arg0) {
        try {
            return searcher.countMatches(query, filter, wholeWord);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The background result must be an Integer for this cast. The exception fallback returns
        // an autoboxed 0, so it passes the cast.
        Integer numberOfMatches = (Integer) result;
        super.onPostExecute(numberOfMatches);
        try {
            this.resultView
                    .setText((new StringBuilder())
                            .append(numberOfMatches.intValue())
                            .append(" " + "Search Result")
                            .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
