/*
 * Runs one of several jobs picked by kind, with two object slots whose types depend on that kind.
 * Kinds 2 and 4 walk a list adapter's entries to remove or add stored favorites, then post kind 1
 * or 3 carrying this task and the changed entries to the adapter's handler. There the adapter
 * refreshes when allowed and an ItemsCallback receives the changes. Kind 0 loads word details and
 * posts them to the main handler, and the remaining kinds pass work to the ads and split install
 * libraries.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.ou0;
import com.google.android.gms.internal.ads.wj0;
import com.google.android.gms.internal.ads.RequestQueueOwner;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.SplitInstallListenerRegistry;
import com.google.android.play.core.splitinstall.SplitInstallManagerImpl;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.solrivo.android.main.activity.ItemsCallback;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.utility.ValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import model.ActionItem;
import app.model.WordEntry2;
import app.controller.UiTaskRunner;
import database.DatabaseHelper;

public final class BackgroundTask implements Runnable {
    public final int kind;
    /**
     * Together with second, holds kind-dependent objects; kinds 2 and 4 need the adapter here and
     * an ItemsCallback in second.
     */
    public final Object first;
    public final Object second;

    /**
     * This constructor always gives kind 5, with the array in first and the queue owner in second.
     */
    public BackgroundTask(RequestQueueOwner queueOwner, c70[] obj) {
        this.kind = 5;
        this.second = queueOwner;
        this.first = obj;
    }

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                WordFeedAdapter myThemeAdapter = (WordFeedAdapter) obj;
                DatabaseHelper database = myThemeAdapter.database;
                ThemeSettings manager = myThemeAdapter.themeSettings;
                // Details are loaded where this task runs, and the map is handed to the main
                // handler in a UiTaskRunner of kind 29 together with this task.
                HashMap details = AppUtils.loadWordDetails((ActionItem) obj2, database, manager);
                myThemeAdapter.mainHandler.post(new UiTaskRunner(29, this, details));
                return;
            case 1:
                // The payload is the kind-2 task that posted this one: its first is the adapter
                // and its second the callback that receives the removed entries.
                BackgroundTask myWorker = (BackgroundTask) obj;
                HistoryAdapter2 adapter = (HistoryAdapter2) myWorker.first;
                // The adapter refreshes only when showActions is set; the callback always
                // receives just the changed entries.
                if (adapter.showActions) {
                    adapter.notifyDataSetChanged();
                }
                ((ItemsCallback) myWorker.second).onItemsUpdated((ArrayList) obj2);
                return;
            case 2:
                // Remove every listed entry that is stored in the table
                ArrayList arrayList = new ArrayList();
                // Declared as WordListAdapter4, but the cast requires a HistoryAdapter2.
                WordListAdapter4 adapter1 = (HistoryAdapter2) obj;
                for (WordEntry2 w : (List<WordEntry2>) adapter1.entries) {
                    if (w != null) {
                        if (AppUtils.containsWord(adapter1.database, w.word, "wn_lwp_new")) {
                            AppUtils.removeFavorite(adapter1.database, w.word);
                            arrayList.add(w);
                            // Flag 0 is set only on entries that were found and removed; other
                            // entries keep their flag.
                            w.flag = 0;
                        }
                    }
                }
                // Kind 1 gets this task so it can reach both adapter and callback; the list is
                // posted even when empty.
                adapter1.handler.post(new BackgroundTask(1, this, arrayList));
                return;
            case 3:
                // Mirrors kind 1 for the entries added by kind 4.
                BackgroundTask myWorker2 = (BackgroundTask) obj;
                HistoryAdapter2 adapter2 = (HistoryAdapter2) myWorker2.first;
                if (adapter2.showActions) {
                    adapter2.notifyDataSetChanged();
                }
                ((ItemsCallback) myWorker2.second).onItemsUpdated((ArrayList) obj2);
                return;
            case 4:
                // Store every listed entry that is not yet in the table, in one transaction
                ArrayList arrayList2 = new ArrayList();
                WordListAdapter4 wordListAdapter1 = (HistoryAdapter2) obj;
                wordListAdapter1.database.beginTransaction();
                for (WordEntry2 wordEntry2 : (List<WordEntry2>) wordListAdapter1.entries) {
                    if (wordEntry2 != null) {
                        if (!AppUtils.containsWord(wordListAdapter1.database, wordEntry2.word, "wn_lwp_new")) {
                            AppUtils.addFavorite(wordListAdapter1.database, wordEntry2.word, wordEntry2.meaning);
                            arrayList2.add(wordEntry2);
                        }
                        // Flag 1 is set on every non-null entry, including those already stored,
                        // unlike kind 2, which changes only removed ones.
                        wordEntry2.flag = 1;
                    }
                }
                wordListAdapter1.database.endTransaction();
                // Posts kind 3 with this task and only the newly added entries.
                wordListAdapter1.handler.post(new BackgroundTask(3, this, arrayList2));
                return;
            case 5:
                RequestQueueOwner cache = (RequestQueueOwner) obj2;
                c70[] mActivities = (c70[]) obj;
                // Only index 0 of the array is used; a null there leaves the queue unchanged,
                // otherwise the converted item goes to the front while holding the queue's lock.
                if ((mActivities[0] != null)) {
                    ou0 recyclerHistoryItem = nr.c0(mActivities[0]);
                    wj0 queue = cache.t;
                    synchronized (queue) {
                        queue.a.addFirst(recyclerHistoryItem);
                    }
                }
                return;
            case 6:
                try {
                    ((SplitCompat) obj).c((HashSet) obj2);
                } catch (Exception ex) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", ex);
                }
                return;

            default:
                  // Builds a session-state Bundle with status 5, error code 0, session id 0 and
                  // zero bytes, then passes the state built from it to the listener registry.
                  SplitInstallListenerRegistry listener = ((SplitInstallManagerImpl) obj).b;
                  ValueHolder info = (ValueHolder) obj2;
                  ArrayList<String> installedSplits = (ArrayList<String>) info.modules;
                  ArrayList<String> languages = SplitInstallManagerImpl.f((ArrayList<String>) info.languages);
                  Bundle state = new Bundle();
                  state.putInt("session_id", 0);
                  state.putInt("status", 5);
                  state.putInt("error_code", 0);
                  // module_names and languages are put only when non-empty, so an empty list
                  // leaves its key absent.
                  if (!installedSplits.isEmpty()) {
                      state.putStringArrayList("module_names", new ArrayList<>(installedSplits));
                  }
                  if (!languages.isEmpty()) {
                      state.putStringArrayList("languages", new ArrayList<>(languages));
                  }
                  state.putLong("total_bytes_to_download", 0);
                  state.putLong("bytes_downloaded", 0);
                  listener.g(SplitInstallSessionState.b(state));
                return;
        }
    }
}
