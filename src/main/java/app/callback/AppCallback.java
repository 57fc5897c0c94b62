package app.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrivo.android.main.activity.ActivityProntest;
import com.solrivo.android.main.activity.DBhandlerInstallListener;
import com.solrivo.android.main.activity.ProntestUiTask;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.utility.AppUtils;

import app.controller.BaseHistoryFragment;
import app.overlay.ScanOverlay;
import app.task.TaskRunnable;
import install.InstallListener;
import widget.KeyEventListener;

/**
 * The app's small callbacks, one class. c is the kind, d the object that made it:
 * 3 ProntestUiTask (words loaded), 4/5 DBhandlerInstallListener (module install result),
 * 7 QuotesActivity (quote popup menu), 15 BaseHistoryFragment (pull to refresh), 16 ScanTabFragment
 * (scan results changed), 29 ScanOverlay (key of the search box). As WordSearchTask's tag it only
 * carries c and d (6: DictionaryActivity's watcher, else the overlay's).
 */
public final class AppCallback implements SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener,
        KeyEventListener, OverlayListener, InstallListener {
    public final int c;
    public final Object d;

    public AppCallback(int c, Object d) {
        this.c = c;
        this.d = d;
    }

    /** Kind 3: the round's words are loaded; the first one is shown on the UI thread. */
    public final void i() {
        ActivityProntest prontest = ((ProntestUiTask) d).prontest;
        prontest.runOnUiThread(new ProntestUiTask(prontest, 3));
    }

    @Override
    public final void onRefresh() {
        ((BaseHistoryFragment) d).resetSort();
    }

    /** Item ids as QuotesActivity.showPopup adds them: 0 share, 1 copy, 2/3 add/remove favourite, 4 listen. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        QuotesActivity activity = (QuotesActivity) d;
        int group = activity.selectedGroup;
        int child = activity.selectedChild;
        String text = activity.adapter.getChildText(group, child);
        switch (item.getItemId()) {
            case 0:
                AppUtils.shareText(activity, text);
                break;
            case 1:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("quote", text));
                break;
            case 2:
            case 3:
                activity.adapter.setChildStatus(group, child, item.getItemId() == 2 ? 1 : 0);
                break;
            default:
                activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, activity.utteranceParams);
        }
        return true;
    }

    /** Kind 29: the back key closes the overlay window. */
    @Override
    public final void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ScanOverlay overlay = (ScanOverlay) d;
            overlay.removeOverlay(overlay.rootView);
        }
    }

    /** Kind 16: the scan list changed; the copied-text hint is updated on the UI thread. */
    @Override
    public final void onDataChanged() {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(5, this));
    }

    /** Kinds 4/5: the module is installed, so the listener tries its launch again. */
    @Override
    public final void onInstalled() {
        ((DBhandlerInstallListener) d).onInstalled();
    }

    @Override
    public final void onInstallFailed(Exception e) {
        ((DBhandlerInstallListener) d).onInstallFailed(e);
    }
}
