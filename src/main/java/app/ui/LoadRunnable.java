/*
 * Runs one of two jobs for a WordFeedAdapter, chosen by kind, and prints then swallows any
 * exception. Kind 0 prepares the first visible item and posts AsyncActionTask(9) to the adapter's
 * main handler. Every other kind calls notifyInserted with 1001 and then 4, both with the list
 * [1].
 */
package app.ui;

import model.ActionItem;

import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

public final class LoadRunnable implements Runnable {
    public final WordFeedAdapter adapter;
    public final int kind;

    public LoadRunnable(WordFeedAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // An empty visibleItems or a first item that is not an ActionItem throws here,
                    // so nothing is posted.
                    AppUtils.prepareActionItem(adapter.context,  (ActionItem) adapter.visibleItems.get(0));
                    adapter.mainHandler.post(new AsyncActionTask(9, this));
                }catch(Exception e){e.printStackTrace();}
                break;

            default:
                try {
                    ArrayList<Integer> params = new ArrayList<>();
                    params.add(1);
                    adapter.notifyInserted(1001, params);

                    adapter.notifyInserted(4, params);

                }catch(Exception e){e.printStackTrace();}
                break;
        }
    }
}
