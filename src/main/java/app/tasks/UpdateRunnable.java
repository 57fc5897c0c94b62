package app.tasks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;

import com.solrivo.android.main.activity.ActivityTask;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.activity.SearchTextWatcher;
import com.solrivo.android.main.receiver.SimpleWidgetProvider;
import com.solrivo.android.main.utility.AppUtils;

import java.util.HashMap;

import app.ui.WordFeedAdapter;

/**
 * Arguments in order: owner, t, q, r. 3 (worker): the author of the typed quote t, if the quote
 * is stored, goes to ActivityTask 18, which sets the Add (q) and Update (r) buttons of watcher
 * owner. 4 (UI): the word's detail items r fill the feed of BackgroundTask owner. 5 (worker): the
 * home-screen widgets r of manager q are updated for context owner.
 */
public final class UpdateRunnable implements Runnable {
    public final Object owner;
    public final Object t;
    public final Object q;
    public final Object r;
    public final int kind;

    public UpdateRunnable(Object owner, Object t, Object q, Object r, int kind) {
        this.owner = owner;
        this.t = t;
        this.q = q;
        this.r = r;
        this.kind = kind;
    }

    public UpdateRunnable(Object owner, Object t, Object q, Object r, int kind, boolean unused) {
        this(owner, t, q, r, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                QuotesActivity activity = ((SearchTextWatcher) owner).host;
                String author = null;
                Cursor cursor = activity.database.db.rawQuery("select author from quotes where upper(quote)=upper(?)",
                        new String[]{AppUtils.formatText(t.toString())});
                if (cursor.moveToFirst()) {
                    author = cursor.getString(0);
                }
                cursor.close();
                activity.runOnUiThread(new ActivityTask(18, this, author));
                return;
            }
            case 4: {
                BackgroundTask task = (BackgroundTask) owner;
                AppUtils.fillFeed((HashMap) r, (WordFeedAdapter) task.arg1, (Context) task.arg2);
                return;
            }
            default: {
                AppWidgetManager manager = (AppWidgetManager) q;
                new SimpleWidgetProvider().onUpdate((Context) owner, manager, manager.getAppWidgetIds((ComponentName) r));
            }
        }
    }
}
