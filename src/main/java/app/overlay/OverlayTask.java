/*
 * Runs one background or deferred job for a ScanOverlay, chosen by mode; ScanOverlay posts it to
 * its handler or starts it on a new thread. Mode 0 opens the keyboard, and mode 1 searches the
 * clipboard text and then sets window focusability from preference "b40". Mode 2 stores the
 * session's results in the database. Any other mode looks up a single result's meaning. Modes 2
 * and default run off the main thread and hand their view changes back through owner.handler as
 * OverlayUiTask or UiTaskRunner posts.
 */
package app.overlay;

import android.view.WindowManager;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.Iterator;
import java.util.List;

import app.model.WordEntry2;

import app.controller.UiTaskRunner;

public final class OverlayTask implements Runnable {
    public final ScanOverlay owner;
    public final int mode;

    public OverlayTask(ScanOverlay owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ScanOverlay s = owner;
                AppUtils.showKeyboard(s.searchInput, s.activity);
                return;
            }
            case 1: {
                ScanOverlay s = owner;
                String clipboardText = AppUtils.getClipboardText(s.activity);
                // Runs after the 200 ms delay set by showOverlay, so the clipboard is read once
                // the window is focusable.
                s.searchWord(clipboardText);

                // "b40" picks the window mode. For 2, the window stays non-focusable when the
                // clipboard held text, or the keyboard opens when it was empty. For 0, the
                // keyboard always opens. Any other value makes the window non-focusable.
                int mode = PrefUtils.getInt(s.activity, "b40", 0);
                if (mode == 2) {
                    if (clipboardText != null && !clipboardText.equals("")) {
                        // updateLayoutParams only builds new params, so they take effect only once
                        // updateViewLayout applies them to rootView.
                        s.updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        s.windowManager.updateViewLayout(s.rootView, s.windowParams);
                    } else {
                        AppUtils.showKeyboard(s.searchInput, s.activity);
                    }
                } else if (PrefUtils.getInt(s.activity, "b40", 0) == 0) {
                    AppUtils.showKeyboard(s.searchInput, s.activity);
                } else {
                    PrefUtils.getInt(s.activity, "b40", 0);
                    s.updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    s.windowManager.updateViewLayout(s.rootView, s.windowParams);
                }
                return;
            }
            case 2: {
                ScanOverlay s = owner;
                // Each of session, handler, database and a non-empty entry list must be present,
                // or nothing is stored.
                if (s.session == null) return;
                List<WordEntry2> entries = s.session.entries;
                if (s.handler == null || s.database == null) return;
                if (entries == null) return;
                if (entries.size() == 0) return;

                // Storing rules: a single entry is stored only when "k79" is on (default true),
                // and several entries only when "k86" is on (default false). For example, three
                // results with "k86" unset store nothing.
                boolean autoAddToHistory = PrefUtils.getBoolean(s.activity, "k79", true);
                if (entries.size() == 1 && !autoAddToHistory) return;

                boolean onlyFirst = PrefUtils.getBoolean(s.activity, "k86", false);

                if (entries.size() > 1 && !onlyFirst) return;

                // When storing happens, every entry is written, not just the first.
                Iterator<WordEntry2> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    try {
                        WordEntry2 entry = iterator.next();
                        AppUtils.storeWord(entry.word, entry.meaning, s.database, s.activity);
                    } catch (Exception e) {
                        // A failing entry is logged and skipped, so the rest are still stored.
                        e.printStackTrace();
                    }
                }

                // Posted to the main thread with the same entries once all writes are done.
                s.handler.post(new UiTaskRunner(23, this, entries));
                return;
            }
            default: {
                ScanOverlay s = owner;
                if (s.handler == null || s.session == null) return;
                if (s.handler == null || s.database == null) return;

                List<WordEntry2> entries = s.session.entries;
                if (entries == null) return;
                if (entries.size() == 0) return;

                // The result list is hidden first in both cases. Several results also reset the
                // expand arrow and stop here, so a meaning is fetched only when exactly one entry
                // exists.
                s.handler.post(new OverlayUiTask(this, 0));
                if (entries.size() > 1) {
                    s.handler.post(new OverlayUiTask(this, 1));
                    return;
                }
                try {
                    String word = entries.get(0).word;
                    // The database lookup runs here, on the worker thread, and only its result is
                    // posted to the main thread.
                    String meaning = AppUtils.getMeaning(s.database, word);
                    s.handler.post(new UiTaskRunner(24, this, meaning));
                } catch (IndexOutOfBoundsException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
