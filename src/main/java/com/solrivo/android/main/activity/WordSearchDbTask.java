/*
 * Does database work for WordSearchActivity, with taskType picking one of three jobs that each end
 * by posting a runnable back with runOnUiThread. Type 0 opens the database, loads the topic names
 * and the option label lists, then posts UiTask 24. Type 1 compares the current elapsed time with
 * the stored results for the current settings and posts QuoteHolder 0 or 1. Any other type saves a
 * result row, trims the stored results, and posts UiTask 25. Types 1 and the default use
 * activity.database, so type 0 must have run first.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import timer.TimerState;

import java.util.ArrayList;
import java.util.Arrays;

public final class WordSearchDbTask implements Runnable {
    public final int taskType;
    public final WordSearchActivity activity;

    public WordSearchDbTask(WordSearchActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final WordSearchActivity activity = this.activity;
        switch (taskType) {
            case 0:
                activity.database = AppUtils.openDatabase(activity);
                activity.topics = new ArrayList<>();
                // Topics are loaded in serial order. An empty table or a null cursor leaves topics
                // as an empty list.
                Cursor cursor = activity.database.query("select word from Category order by serial");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            activity.topics.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Each string array is copied into a new ArrayList, so the activity gets its own
                // modifiable list.
                activity.difficulties = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.difficult_level)));
                activity.wordCounts = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.combination)));
                activity.helpLabels = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.help_options)));
                activity.runOnUiThread(new UiTask(24, this));
                return;
            case 1:
                // buildQuery supplies the WHERE condition for the current settings, so the count
                // covers only results recorded with those settings.
                int count = AppUtils.queryInt(activity.database, "select count(_id) from wrd_search where " + activity.buildQuery());
                // With fewer than 15 stored results, QuoteHolder 0 is posted at once. Otherwise
                // elapsed is compared with the largest stored duration. For example, with a
                // maximum of 300, an elapsed of 250 posts 0, while 300 or more posts 1. A missing
                // timer counts as 0, and a null or empty cursor posts 1.
                if (count >= 15) {
                    Cursor cursor2 = activity.database.query("select max(duration) from wrd_search where " + activity.buildQuery());
                    if (cursor2 != null && cursor2.moveToFirst()) {
                        TimerState state = activity.searchView.timer;
                        int localTs = state != null ? state.elapsed : 0;
                        if (localTs < cursor2.getInt(0)) {
                            cursor2.close();
                            activity.runOnUiThread(new QuoteHolder(this, 0));
                            return;
                        }
                    }
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    activity.runOnUiThread(new QuoteHolder(this, 1));
                    return;
                }
                activity.runOnUiThread(new QuoteHolder(this, 0));
                return;
            default:
                // The topic column is added before the insert below writes a topic value.
                activity.database.execute("alter table wrd_search ADD topic integer default 0");
                int userId = AppUtils.getUserId(activity.database, activity, PrefUtils.getString(activity, "k52", null));
                ContentValues values = new ContentValues();
                values.put("user_id", userId);
                values.put("time", System.currentTimeMillis());
                // The preference defaults are b15 = 0, b16 = 5, b18 = 0 and b17 = 0. These are the
                // same keys WordSearchOptionClickListener assigns to the topic, difficulty, help
                // and word-count options.
                values.put("topic", PrefUtils.getInt(activity, "b15", 0));
                values.put("difficult_level", PrefUtils.getInt(activity, "b16", 5));
                TimerState state2 = activity.searchView.timer;
                values.put("duration", state2 != null ? state2.elapsed : 0);
                values.put("help_enabled", PrefUtils.getInt(activity, "b18", 0));
                values.put("number_of_word", PrefUtils.getInt(activity, "b17", 0));
                activity.lastRowId = activity.database.insert("wrd_search", values);
                // Keep at most 15 results for these settings by dropping the longest one
                if (AppUtils.queryInt(activity.database, "select count(_id) from wrd_search where " + activity.buildQuery()) > 15) {
                    activity.database.execute("DELETE FROM wrd_search where _id = (select _id from wrd_search where " + activity.buildQuery() + " ORDER BY duration desc limit 1)");
                }
                activity.runOnUiThread(new UiTask(25, this));
        }
    }
}
