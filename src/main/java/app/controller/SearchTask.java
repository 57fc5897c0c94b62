/*
 * Gathers SearchFragment's background and deferred jobs into one Runnable, chosen by the code that
 * the constructor stores and run switches on. SearchFragment starts codes 3 to 7 on new threads
 * and posts code 8 to a main-looper handler. Code 7 chains into code 2 on sf.handler. Every case
 * returns after its one action, so no case falls through to the next.
 */
package app.controller;

import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.WordFeedAdapter;
import database.DatabaseHelper;
import model.CachedWord;
import model.DailyWord;
import model.ListItem;
import model.PendingWord;
import app.model.WordEntry2;

/**
 * Runs one of several actions picked by code. Codes 4, 5 and 6 read the database on the calling
 * thread and hand the result to the UI thread through runOnUiThread. Code 7 posts code 2 through
 * sf.handler so rebindType runs there. Any code without its own case, such as the 8 posted from
 * SearchFragment.onCreateView, runs the default branch.
 */
public final class SearchTask implements Runnable {
    /**
     * Fixed at construction; it selects the switch case that run executes.
     */
    public final int code;
    public final SearchFragment fragment;

    public SearchTask(SearchFragment sf, int code) {
        this.code = code;
        this.fragment = sf;
    }

    @Override
    public final void run() {
        SearchFragment sf = this.fragment;
        switch (this.code) {
            // Runs the app's startup tasks with the fragment's activity, and only logs a failure.
            case 0: {
                try {
                    AppUtils.runStartupTasks(sf.getActivity());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Resets the sort of the activity's most-popular and session-history fragments, each
            // only when present. A failing lookup leaves its reference null, so that reset is
            // skipped.
            case 1: {
                if (sf.getActivity() != null) {
                    BaseHistoryFragment fragmentRef = null;
                    try {
                        fragmentRef = ((DictionaryActivity) sf.getActivity()).mostPopularWordsFragment;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    BaseHistoryFragment mostPopularWordsFragment = fragmentRef;
                    if (mostPopularWordsFragment != null) {
                        mostPopularWordsFragment.resetSort();
                    }
                    BaseHistoryFragment mostSearchedFragment = null;
                    try {
                        mostSearchedFragment = ((DictionaryActivity) sf.getActivity()).sessionHistoryFragment;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    if (mostSearchedFragment != null) {
                        mostSearchedFragment.resetSort();
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only through code 7's post, so the 1005 card is rebound on the handler's
            // thread after its text changed.
            case 2: {
                sf.resultAdapter.rebindType(1005);
                return;
            }
            // Clears the WordHistory singleton, but only while the fragment is still attached to
            // an activity.
            case 3: {
                if (sf.getActivity() != null) {
                    if (sf.getActivity() == null) {
                        return;
                    }
                    WordHistory.getInstance().reset();
                    return;
                }
                return;
            }
            // loadHomeItems starts this code only when k44 holds no cached word, and the fetched
            // entry goes to UiTaskRunner code 4.
            case 4: {
                FragmentActivity sfActivity = sf.getActivity();
                WordEntry2 wordEntry = AppUtils.fetchWordEntry(sf.database, sfActivity);
                // getActivity() is read again after the slow database fetch. If it is null by then, the
                // fetched entry is dropped and nothing reaches the UI.
                if (sf.getActivity() != null) {
                    sf.getActivity().runOnUiThread(new UiTaskRunner(4, this, wordEntry));
                    return;
                }
                return;
            }
            // Follows the same pattern as code 4, for the pending-word card that loadHomeItems
            // starts when b2 holds no cached word.
            case 5: {
                FragmentActivity sfActivity = sf.getActivity();
                PendingWord pendingWord = AppUtils.fetchPendingWord(sf.database, sfActivity);
                if (sf.getActivity() != null) {
                    sf.getActivity().runOnUiThread(new UiTaskRunner(5, this, pendingWord));
                    return;
                }
                return;
            }
            // Rebuilds the cached daily word from b28, b29 and b31, as loadHomeItems does.
            case 6: {
                FragmentActivity sfActivity = sf.getActivity();
                DatabaseHelper sfDb = sf.database;
                String word = PrefUtils.getString(sfActivity, "b28", null);
                DailyWord dailyWord;
                if (word == null) {
                    dailyWord = AppUtils.fetchDailyWord(sfDb, sfActivity);
                } else {
                    // Use the stored daily word only while it still belongs to the current date
                    DailyWord storedWord = new DailyWord();
                    storedWord.word = word;
                    storedWord.dateKey = PrefUtils.getString(sfActivity, "b29", null);
                    storedWord.extra = PrefUtils.getString(sfActivity, "b31", null);
                    dailyWord = !storedWord.dateKey.equals(AppUtils.currentDateKey())
                            ? AppUtils.fetchDailyWord(sfDb, sfActivity) : storedWord;
                }
                if (sf.getActivity() != null) {
                    sf.getActivity().runOnUiThread(new UiTaskRunner(6, this, dailyWord));
                    return;
                }
                return;
            }
            case 7: {
                WordFeedAdapter adapter;
                CachedWord hwCache;
                // Works only when the feed starts with a home card and holds a 1005 clipboard
                // card; in every other case nothing happens.
                if (sf.resultAdapter != null && (adapter = sf.resultAdapter).visibleItems != null && adapter.visibleItems.size() != 0 && ((ListItem) adapter.visibleItems.get(0)).type >= 1000 && (hwCache = (CachedWord) sf.resultAdapter.findItemByType(1005)) != null) {
                    // The copied text is kept in detail once the card is rewritten, so a second
                    // run looks up the same text again.
                    String t = hwCache.detail != null ? hwCache.detail : hwCache.text;
                    // Tries a single translation first, then the list of translations, then a
                    // word-by-word search that appends into sb.
                    String trans = AppUtils.findTranslation(sf.database, t);
                    String str;
                    if (trans != null) {
                        str = t + " : " + trans;
                    } else {
                        ArrayList translations = AppUtils.findTranslations(sf.database, t);
                        if (translations.size() > 0) {
                            // Arrays.toString wraps the entries in brackets, and substring strips
                            // them. For the translations a and b with text t, the result is t : a,
                            // b.
                            String joined = Arrays.toString(translations.toArray());
                            str = t + " : " + joined.substring(1, joined.length() - 1);
                        } else {
                            // The limit of 3 gives at most three pieces, the last holding the
                            // rest: hello big world now splits into hello, big and world now.
                            // Empty or blank pieces are skipped.
                            String[] words = t.split("\\s", 3);
                            StringBuilder sb = new StringBuilder();
                            for (String w : words) {
                                String t2;
                                if (!(w == null || (t2 = w.trim()).isEmpty())) {
                                    AppUtils.searchWord(t2, 1, sf.database, sb, null, false, null);
                                }
                            }
                            str = sb.toString();
                        }
                    }
                    // Only a changed text is stored and triggers the rebind, so a run that
                    // produces the same string posts nothing.
                    if (!hwCache.text.equals(str)) {
                        hwCache.detail = t;
                        hwCache.text = str;
                        sf.handler.post(new SearchTask(sf, 2));
                        return;
                    }
                    return;
                }
                return;
            }
            // This branch runs 300 ms after onCreateView(). It makes the fab shown and loads its show and
            // hide animations; any exception is logged and ignored.
            default: {
                try {
                    sf.fab.setShown(true);
                    sf.fab.showAnim = AnimationUtils.loadAnimation(sf.getActivity(), R.anim.show_from_bottom);
                    sf.fab.hideAnim = AnimationUtils.loadAnimation(sf.getActivity(), R.anim.hide_to_bottom);
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            }
        }
    }
}
