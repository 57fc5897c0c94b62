/*
 * Runs AppUtils.searchWord against the adapter's database for HistoryAdapter2.query and appends
 * the hits to the adapter's entries. onPreExecute gives the adapter a fresh builder.
 * doInBackground passes results, builder and a per-run cache to each search and publishes progress
 * after each non-null hit. The UI-thread callbacks copy new results into entries. onPostExecute
 * then drops results, may insert placeholders, tells listener and rebinds every row.
 */
package app.ui;

import android.app.Activity;
import android.os.AsyncTask;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class SearchTask2 extends AsyncTask<Void, Void, Void> {
    public ArrayList results = new ArrayList<>();
    public final HashMap cache = new HashMap<>();
    public LinkedHashSet<String> words;
    public final HistoryAdapter2 adapter;

    public SearchTask2(HistoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        adapter.builder = new StringBuilder();
    }

    @Override
    public final Void doInBackground(Void... param) {
        int size = 0;
        if (adapter.activity instanceof Activity) {
            // The stored "k78" value plus one goes to every search: the default gives 2 and a
            // stored 3 gives 4. The value stays 0 when activity is not an Activity.
            size = PrefUtils.getInt(adapter.activity, "k78", 1) + 1;
        }

        Object exact = AppUtils.searchWord(adapter.query, size, adapter.database, adapter.builder, results, true, cache);

        // A hit for the whole query ends the search. Only a null result leads to searching its
        // words one by one, so "red apple" then becomes "red" and "apple".
        if (exact != null) {
            publishProgress();
            return null;
        }

        if ((adapter.query == null || AppUtils.isBlank(adapter.query)) && ((words == null || words.size() == 0))) {
            return null;
        }

        String[] warray = null;

        // A non-null query takes precedence over words even when blank, so words is used only when
        // query is null.
        if (adapter.query != null) {
            // query may mean multiple word
            warray = adapter.query.split("\\s");


            if (warray == null) {
                return null;
            }

        } else if (words != null && words.size() > 0) {
            warray = words.toArray(new String[words.size()]);

            if (warray == null) {
                return null;
            }

        }

        for (String keyword : warray) {
            if (keyword != null) {
                keyword = keyword.trim();
                if (!keyword.isEmpty()) {

                    Object result = AppUtils.searchWord(keyword, size, adapter.database, adapter.builder, results, true, cache);

                    if (result != null) {
                        publishProgress();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Void... values) {
        try {
            // Only the tail of results past entries.size() is copied, which relies on entries
            // being a prefix of results. With 3 entries and 5 results, results 3 and 4 are
            // appended and rows 4 and 5 are inserted.
            if (results.size() > adapter.entries.size()) {
                // Entry i is row i + 1, after the header row.
                int start = adapter.entries.size();
                adapter.entries.addAll(results.subList(start, results.size()));
                adapter.notifyItemRangeInserted(start + 1, adapter.entries.size() - start);
            }

       } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public final void onPostExecute(Void Void) {
        // Appends whatever arrived after the last progress update, the same way onProgressUpdate
        // does.
        if (results.size() > adapter.entries.size()) {
            int start = adapter.entries.size();
            adapter.entries.addAll(results.subList(start, results.size()));
            adapter.notifyItemRangeInserted(start + 1, adapter.entries.size() - start);
        }

        results.clear();
        results = null;
        if (adapter.activity instanceof Activity) {
            if (adapter.contentItems != null && adapter.contentItems.size() > 0) {
                adapter.insertAdPlaceholders(adapter.entries);

            }
        }
        if (adapter.listener != null) {
            adapter.listener.onDataChanged();
        }

        adapter.notifyDataSetChanged();
    }

}
