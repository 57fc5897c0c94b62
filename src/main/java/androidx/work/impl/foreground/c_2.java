package androidx.work.impl.foreground;

import android.database.Cursor;

import app.ui.AsyncActionTask;
import app.ui.QuotesListAdapter;
import model.PendingWord;

/**
 * App runnable placed here by R8 (QuotesListAdapter.getChildView, worker thread): the text,
 * author and favourite flag of quote row p are read, then AsyncActionTask 7 redraws the list.
 */
public final class c_2 implements Runnable {
    public final QuotesListAdapter s;
    public final int group;
    public final int child;
    public final PendingWord p;

    public c_2(QuotesListAdapter s, int group, int child, PendingWord p) {
        this.s = s;
        this.group = group;
        this.child = child;
        this.p = p;
    }

    @Override
    public final void run() {
        Cursor cursor = s.database.db.rawQuery("select quote,author,bookmark from quotes where _id=?",
                new String[]{String.valueOf(p.id)});
        p.text = "";
        if (cursor.moveToFirst()) {
            p.text = cursor.getString(0);
            p.extra = cursor.getString(1);
            p.flag = cursor.getInt(2);
        }
        cursor.close();
        s.activity.runOnUiThread(new AsyncActionTask(7, this));
    }
}
