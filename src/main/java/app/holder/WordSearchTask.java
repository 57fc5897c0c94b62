/*
 * Builds word suggestions for an AutoCompleteTextView off the UI thread and hands the list to a
 * host screen. onPreExecute captures the normalized input, and doInBackground runs
 * findSuggestions. That method tries looser lookups in turn, moving on only while the list is
 * empty: the language-specific query, the same query with the flag flipped, edit-distance
 * matching, then a substring search. Either onCancelled sets a flag that the cursor loops check to
 * drop partial work. onPostExecute routes the result to one of two hosts.
 */
package app.holder;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.SearchTextWatcher3;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callback.AppCallback;
import app.overlay.ScanOverlay;
import database.DatabaseHelper;

public final class WordSearchTask extends AsyncTask {

    /**
     * Written on the UI thread in onPreExecute, before doInBackground reads it.
     */
    public String query;
    public final Context context;
    public final AppCallback tag;
    public final AutoCompleteTextView inputView;
    /**
     * Checked once per cursor row in queryWords and findSuggestions. Once set, the partial results
     * are dropped.
     */
    public boolean cancelled = false;
    public final DatabaseHelper database;
    public final int minLength;
    public final int maxResults;

    public WordSearchTask(DatabaseHelper database, AutoCompleteTextView inputView, int minLength, int maxResults, Context context, AppCallback tag) {
        this.database = database;
        this.inputView = inputView;
        this.minLength = minLength;
        this.maxResults = maxResults;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Runs raw SQL and returns one string per row. Column 0 is used alone, or as "w=m" when a
     * non-null meaning column value m exists.
     */
    public final ArrayList queryWords(String query) {
        ArrayList suggestions = new ArrayList();
        Cursor cursor = database.rawQuery(query);
        // A null cursor gives null, which findSuggestions treats the same as an empty list.
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when the result has no "meaning" column, and then only
            // column 0 is added.
            int meaningIndex = cursor.getColumnIndex("meaning");
            do {
                // Cancelling mid-read returns null rather than a partial list.
                if (cancelled) {
                    suggestions.clear();
                    suggestions = null;
                    break;
                }
                if (meaningIndex == -1) {
                    suggestions.add(cursor.getString(0));
                } else {
                    String meaning = cursor.getString(meaningIndex);
                    if (meaning != null)
                        suggestions.add(cursor.getString(0) + "=" + meaning);
                    else
                        suggestions.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return suggestions;
    }

    public final ArrayList findSuggestions(String query) {
        // The first lookup uses the flag from AppUtils.isEnglishWord. If it finds nothing, the
        // next lookup repeats with the flag negated.
        boolean equiFlag = AppUtils.isEnglishWord(context, query);
        String table = PrefUtils.getString(context, "b64", "words");
        String sql = AppUtils.buildQuery(minLength, maxResults, query, table, equiFlag);
        ArrayList words = queryWords(sql);
        if (words == null || words.size() <= 0) {
            table = PrefUtils.getString(context, "b64", "words");
            sql = AppUtils.buildQuery(minLength, maxResults, query, table, !equiFlag);
            words = queryWords(sql);
        }

        if (words == null || words.size() <= 0) {
            String[] similarWords;
            // Fuzzy matching keys on the query's first character. An empty query throws here, and
            // doInBackground turns that into a null result.
            String q = "" + query.charAt(0);
            if (AppUtils.isEnglishWord(context, q)) {
                // Keeps candidates whose equi length is the query length or one more. For a
                // 4-character query, lengths 4 and 5 pass.
                String partialQuery = "select word from words where equi like '" + AppUtils.escapeSql(q) + "%' and length(equi)>" + (query.length() - 1) + " and length(equi)<" + (query.length() + 2);
                Cursor cursor = database.rawQuery(partialQuery);
                HashSet uniqueWords = new HashSet();
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        if (cancelled) {
                            uniqueWords.clear();
                            break;
                        }
                        uniqueWords.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                    cursor.close();
                    // The HashSet removes duplicate rows, but the candidate order no longer
                    // follows the cursor order.
                    similarWords = new ArrayList<String>(uniqueWords).toArray(new String[0]);
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    similarWords = new ArrayList<String>(uniqueWords).toArray(new String[0]);
                }
            } else {
                similarWords = new String[0];
            }
            words = new ArrayList();
            ArrayList temp = new ArrayList();
            for (int i = 0; i < similarWords.length; i++) {
                String mSuggestion = similarWords[i];
                // edit distance between the candidate and the query, ignoring case
                String source = mSuggestion.toLowerCase();
                String target = query.toLowerCase();
                // Single-row Levenshtein table. costs[c] holds the distance between the first row
                // characters of source and the first c of target, and diagonal carries the
                // previous row's value at c-1. For example, "cat" against "cart" ends with
                // costs[4] = 1.
                int columns = target.length() + 1;
                int[] costs = new int[columns];
                for (int column = 0; column < columns; column++) {
                    costs[column] = column;
                }
                for (int row = 1; row <= source.length(); row++) {
                    // Column 0 equals the number of source characters deleted so far.
                    costs[0] = row;
                    int previousRow = row - 1;
                    int diagonal = previousRow;
                    for (int column = 1; column <= target.length(); column++) {
                        int above = costs[column];
                        int previousColumn = column - 1;
                        int insertOrDelete = Math.min(above, costs[previousColumn]) + 1;
                        // diagonal grows only on a mismatch, so a matching character carries over
                        // at no cost.
                        if (source.charAt(previousRow) != target.charAt(previousColumn)) {
                            diagonal++;
                        }
                        int min = Math.min(insertOrDelete, diagonal);
                        diagonal = costs[column];
                        costs[column] = min;
                    }
                }
                int dist = costs[target.length()];
                // Distance 0 or 1 goes straight into the result. Distance 2 is held back, and
                // anything larger is dropped.
                if (dist < 2)
                    words.add(mSuggestion);
                else if (dist < 3)
                    temp.add(mSuggestion);
            }
            // Distance-2 matches come after all closer ones.
            words.addAll(temp);
        }
        // The substring search runs only when everything above found nothing and the query counts
        // as English.
        if ((words == null || words.size() <= 0) && equiFlag) {
            // words is empty at this point, so count works out to maxResults.
            int count = words != null ? maxResults - words.size() : maxResults;
            String partialQuery = "select word from words where word like '%" + AppUtils.escapeSql(query) + "%'";
            partialQuery = a_2.j(partialQuery, " order by word");
            partialQuery += " limit " + count;
            ArrayList mWords = queryWords(partialQuery);
            if (words == null) {
                words = mWords;
            } else {
                if (mWords != null) {
                    for (int i = 0; i < mWords.size(); i++) {
                        // Entries already in the list are skipped so each word appears once.
                        if (!words.contains(mWords.get(i))) {
                            words.add((String) mWords.get(i));
                        }
                    }
                }
            }
        }
        return words;
    }


    @Override
    public final void onPreExecute() {
        // The text is read and normalized on the UI thread, since doInBackground must not touch
        // the view.
        query = AppUtils.normalizeWord(inputView.getText().toString());
    }

    @Override
    public final Object doInBackground(Object[] unused) {
        ArrayList words = null;
        try {
            // Any exception during the search yields null, which onPostExecute passes on as is.
            words = findSuggestions(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    @Override
    public final void onCancelled() {
        cancelled = true;
    }

    @Override
    public final void onCancelled(Object words) {
        cancelled = true;
    }

    @Override
    public final void onPostExecute(Object words) {
        try {
            // A tag.c value of 6 sends the list to a DictionaryActivity host, and any other value
            // sends it to a ScanOverlay host. A failed cast is caught and printed.
            switch (tag.c) {
                case 6:
                    ((DictionaryActivity) ((SearchTextWatcher3) (tag.d)).host).showSuggestions((List) words);
                    break;
                default:
                    ((ScanOverlay) ((SearchTextWatcher3) tag.d).host).updateSuggestions((List) words);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
