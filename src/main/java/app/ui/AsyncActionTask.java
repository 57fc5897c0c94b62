/*
 * Runs one small deferred action picked by an integer kind, casting the payload to the type that
 * kind expects. Most kinds refresh a list adapter by notifying inserted ranges or changed rows,
 * attaching it to its RecyclerView, clearing entries, or rebinding items of one type. Database
 * kinds split the work across two runs: kind 5 deletes rows and posts kind 4, kind 16 deletes and
 * posts kind 15, and kind 14 loads sessions and posts ActionRunnable steps to the activity. Kind
 * 17 reschedules itself on the ad loader's handler. Any kind above 18 falls to a split storage
 * cleanup.
 */
package app.ui;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import adevents.AdCallback;
import adevents.AdEvent;
import ads.AdManager;
import ads.AdLoader;
import model.SearchRecord;
import app.controller.DragReorderCallback;
import app.controller.RowTask;
import app.controller.SearchFragment;
import app.controller.UiTaskRunner;

public final class AsyncActionTask implements Runnable {
    /**
     * Selects the branch in run; payload must be an instance of the type that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public AsyncActionTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                ListPositionTask pageRange = (ListPositionTask) obj;
                WordPageAdapter wordPageAdapter = (WordPageAdapter) pageRange.q;
                int j = pageRange.d;
                // Only the tail from index d to the end is announced, e.g. d = 10 with 15 entries
                // reports 5 items inserted at position 10.
                wordPageAdapter.notifyItemRangeInserted(j, wordPageAdapter.entries.size() - j);
                return;
            case 1:
                LoadTask loadTask = (LoadTask) obj;
                WordListAdapter4 wordListAdapter1 = loadTask.owner;
                // Attaching the adapter to its own RecyclerView makes the list bind its items.
                wordListAdapter1.recyclerView.setAdapter(wordListAdapter1);
                return;
            case 2:
                ListPositionTask pagedRange = (ListPositionTask) obj;
                PagedWordAdapter pagedWordAdapter = (PagedWordAdapter) pagedRange.q;
                int j2 = pagedRange.d;
                pagedWordAdapter.notifyItemRangeInserted(j2, pagedWordAdapter.entries.size() - j2);
                return;
            case 3:
                RowTask itemChange = (RowTask) obj;
                ((WordListAdapter4) itemChange.owner).notifyItemChanged(itemChange.position);
                return;
            case 4:
                // The payload here is the kind-5 task that posted this one, so the adapter is read
                // from that task's payload and not from obj directly.
                AsyncActionTask favoritesTask = (AsyncActionTask) obj;
                ((FavoriteAdapter) favoritesTask.payload).entries.clear();
                ((FavoriteAdapter) favoritesTask.payload).notifyDataSetChanged();
                return;
            case 5:
                 ((FavoriteAdapter) obj).database.delete("wn_lwp_new", null);
                 ((FavoriteAdapter) obj).handler.post(new AsyncActionTask(4, this));
                 return;
            case 6:
                 ((WordTask) obj).owner.entries.clear();
                 HistoryListAdapter historyAdapter = ((WordTask) obj).owner;
                 historyAdapter.notifyDataSetChanged();
                 WordTask s = new WordTask(historyAdapter, 0);
                 new Thread(s).start();
                 return;
            case 7:
                QuotesListAdapter quotesListAdapter = (QuotesListAdapter) ((QuoteLoadTask) obj).adapter;
                quotesListAdapter.notifyDataSetChanged();
                return;
            case 8:
                FavoriteStateTask stateTask = (FavoriteStateTask) obj;
                WordFeedAdapter adapter = (WordFeedAdapter) stateTask.owner;
                adapter.rebindType(1004);
                return;
            case 9:
                 try {
                      ((LoadRunnable) obj).adapter.rebindType(4);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                return;
            case 10:
                WordLookupTask wordRequest = (WordLookupTask) obj;
                WordFeedAdapter adapter1 = (WordFeedAdapter) wordRequest.owner;
                // The adapter's current word is passed along with the word carried by the request.
                adapter1.showWordDetail(adapter1.currentWord, (String) wordRequest.word);
                return;
            case 11:
                UiTaskRunner runner = (UiTaskRunner) obj;
                // A result of -1 from shareWord skips the follow-up; SearchTask 1 runs only when
                // the host and the fragment's activity exist.
                try {
                    if (((WordFeedAdapter) ((BackgroundTask) runner.owner).first).shareWord() != -1) {
                        DragReorderCallback d = ((WordFeedAdapter) ((BackgroundTask) runner.owner).first).host;
                        if (d != null) {
                            SearchFragment fragment = d.fragment;
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new app.controller.SearchTask(fragment, 1));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 12:
                app.tasks.BackgroundTask task = (app.tasks.BackgroundTask) obj;
                WordFeedAdapter adapter2 = (WordFeedAdapter) task.arg1;
                adapter2.rebindType(1004);
                return;
            case 13:
                SearchTask task1 = (SearchTask) obj;
                WordFeedAdapter adapter3 = task1.host;
                adapter3.rebindType(1001);
                return;
            case 14:
                // Load the search sessions, then count the history rows of each one
                SessionListAdapter adapter4 = (SessionListAdapter) obj;
                long sessionId;
                // Every session row becomes a SearchRecord appended to adapter4.sessions with
                // count 0 and a date formatted for the activity; nothing here clears sessions
                // before appending.
                Cursor sessionCursor = adapter4.database.rawQuery("SELECT * from bsession");

                if (sessionCursor != null) {
                    // An empty result makes moveToFirst false, so no records are added, but the
                    // cursor is still closed below.
                    if (sessionCursor.moveToFirst()) {
                        int idxWd2 = sessionCursor.getColumnIndex("word");
                        int idxId = sessionCursor.getColumnIndex("_id");
                        int idxTime = sessionCursor.getColumnIndex("ins_time");
                        do {
                            sessionId = sessionCursor.getLong(idxId);
                            ArrayList arrayList = adapter4.sessions;
                            SearchRecord record = new SearchRecord();
                            record.id = sessionId;
                            record.word = (sessionCursor.getString(idxWd2));
                            record.count = (0);
                            record.time = (AppUtils.formatDate(adapter4.activity, sessionCursor.getLong(idxTime)));
                            arrayList.add(record);
                        }
                        while (sessionCursor.moveToNext());
                    }
                }

                if (sessionCursor != null) {
                    sessionCursor.close();
                }

                Activity activity = adapter4.activity;
                // The instanceof test is false for a null activity, so no UI step is posted
                // without one.
                if (activity instanceof Activity) {
                    // This first step is posted after the records exist but before any counts are
                    // filled in; the second step follows once counting ends.
                    activity.runOnUiThread(new ActionRunnable(this, 0));
                }
                // Counts are filled in one query per session on wn_history_new, with the filter
                // built from the record id and the session_id clause.
                Iterator it2 = adapter4.sessions.iterator();
                while (it2.hasNext()) {
                    SearchRecord record2 = (SearchRecord) it2.next();
                    String where = androidx.privacysandbox.ads.adservices.java.internal.a_2.h(record2.id,
                            " where session_id=");
                    record2.count = (AppUtils.countRows(adapter4.database, "wn_history_new", where));
                }


                Activity activity2 = adapter4.activity;
                if (activity2 instanceof Activity)
                    activity2.runOnUiThread(new ActionRunnable(this, 1));
                return;

            case 15:
                AsyncActionTask historyTask = (AsyncActionTask) obj;
                ((HistoryAdapter) historyTask.payload).entries.clear();
                ((HistoryAdapter) historyTask.payload).notifyDataSetChanged();
                return;
            case 16:
                 try {
                      ((HistoryAdapter) obj).database.delete("wn_word_of_day", null);
                      ((HistoryAdapter) obj).handler.post(new AsyncActionTask(15, this));
                  } catch (SQLiteException e) {
                      e.printStackTrace();
                  }
                return;
            case 17:
                 // Retry loading the ad at most twice, otherwise check again after five seconds
                 AdLoader adLoader = (AdLoader) obj;
                 int i = adLoader.retryCount;
                 // A reload needs retryCount below 2, autoReload set, a network and the app in the
                 // foreground; e.g. with retryCount 0 the count becomes 1 and load runs, while at
                 // 2 the else branch is taken.
                 if (i < 2 && adLoader.autoReload && AppUtils.isNetworkAvailable(adLoader.context) && DictionaryApplication.instance.isAppInForeground()) {
                     adLoader.retryCount = i + 1;
                     adLoader.load();
                 } else {
                     // The reload runnable is created once and then reused, so each reschedule
                     // posts the same kind-17 task, which repeats this check 5000 ms later;
                     // retryCount is not reset in this method.
                     if (adLoader.reloadTask == null)
                         adLoader.reloadTask = new AsyncActionTask(17, adLoader);

                     adLoader.handler.postDelayed(adLoader.reloadTask, 5000);
                 }
                return;


            case 18:
                AdEvent adEvent = (AdEvent) obj;
                AdCallback adCallback = (AdCallback) adEvent.source;
                AdManager adManager = (AdManager) adCallback.manager;
                // The manager is reached through the event's source callback before refreshing.
                adManager.refresh();
                return;
            default:
                try {
                    ((SplitCompat) obj).a.b();
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                }
                return;
        }
    }
}
