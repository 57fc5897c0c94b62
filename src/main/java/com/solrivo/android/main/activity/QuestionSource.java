package com.solrivo.android.main.activity;

import android.content.Context;
import android.database.Cursor;

import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;

/**
 * The table the MCQ questions are made from (k107): 1 history, 2 favourites, else the log of
 * words of the day.
 */
public class QuestionSource {
    public final Context context;

    public QuestionSource(Context context) {
        this.context = context;
    }

    /** Number of words in the table. */
    public int count() {
        int source = PrefUtils.getInt(context, "k107", 0);
        String table = source == 1 ? "wn_history_new" : source == 2 ? "wn_lwp_new" : "wn_word_of_day";
        Cursor cursor = DatabaseHelper.getInstance(context).rawQuery("select count(*) from " + table);
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }
}
