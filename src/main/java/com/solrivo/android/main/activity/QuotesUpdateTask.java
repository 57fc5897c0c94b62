package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.solrivo.android.main.utility.AppUtils;

/**
 * QuotesActivity에서 사용되는 인용 저장 테스크.
 *
 */
public final class QuotesUpdateTask implements Runnable {

    /**
     * Mode 0 updates the author of an existing quote; there firstText is the author and secondText
     * the quote. Any other mode inserts a new quote, where firstText is the quote and secondText
     * the author.
     */
    public final int mode;
    public final QuotesActivity activity;
    public final String firstText;
    public final String secondText;

    public QuotesUpdateTask(QuotesActivity activity, String firstText, String secondText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void run() {
        String str;
        QuotesActivity localActivityQuotes;
        switch (this.mode) {
            case 0:
                // Matching is case-insensitive: the database's upper() is applied to both the
                // cleaned text and quote.
                localActivityQuotes = this.activity;
                // values are escaped so that quotes inside the text keep the statement valid
                str = "update quotes set author=" + DatabaseUtils.sqlEscapeString(String.valueOf(this.firstText)) + " where upper(quote) =upper(" + DatabaseUtils.sqlEscapeString(AppUtils.formatText(this.secondText)) + ")";
                Cursor localCursor = localActivityQuotes.database.rawQuery(str);
                // A null cursor ends silently. The UI task is posted only when a cursor came back
                // and a quote matched; that cursor is closed at once.
                if (localCursor != null) {
                    localCursor.moveToFirst();
                    localCursor.close();
                    if (DatabaseUtils.longForQuery(localActivityQuotes.database.db, "select count(*) from quotes where upper(quote)=upper(?)",
                            new String[]{AppUtils.formatText(this.secondText)}) > 0) {
                        this.activity.runOnUiThread(new UiTask(17, this));
                    }
                }
                return;
            default:

                localActivityQuotes = this.activity;
                String s1 = AppUtils.formatText(this.firstText);
                ContentValues localContentValues = new ContentValues();
                localContentValues.put("quote", s1);
                localContentValues.put("author", this.secondText);
                // New quotes start unbookmarked. The insert result is not checked, and the UI task
                // is posted regardless.
                localContentValues.put("bookmark", Integer.valueOf(0));
                localActivityQuotes.database.insert("quotes", localContentValues);
                this.activity.runOnUiThread(new UiTask(19, this));
        }
    }
}
