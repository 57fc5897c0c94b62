/*
 * Fills one quote's fields from the quotes table by its id on a worker thread, then posts the
 * redraw to the activity's UI thread. The PendingWord passed in is changed in place, so the list
 * sees the loaded values through that same object.
 */
package app.ui;

import android.database.Cursor;

import model.PendingWord;

/**
 * QuotesListAdapter.getChildView, worker thread: the text, author and favourite flag of the quote
 * row are read, then AsyncActionTask 7 redraws the list.
 */
public final class QuoteLoadTask implements Runnable {
    public final QuotesListAdapter adapter;
    public final int group;
    public final int child;
    public final PendingWord quote;

    public QuoteLoadTask(QuotesListAdapter adapter, int group, int child, PendingWord quote) {
        this.adapter = adapter;
        this.group = group;
        this.child = child;
        this.quote = quote;
    }

    @Override
    public final void run() {
        Cursor cursor = adapter.database.db.rawQuery("select quote,author,bookmark from quotes where _id=?",
                new String[]{String.valueOf(quote.id)});
        // The text is cleared first, so an id with no row shows an empty text. In that case the
        // author and flag keep their earlier values.
        quote.text = "";
        if (cursor.moveToFirst()) {
            quote.text = cursor.getString(0);
            quote.extra = cursor.getString(1);
            quote.flag = cursor.getInt(2);
        }
        cursor.close();
        adapter.activity.runOnUiThread(new AsyncActionTask(7, this));
    }
}
