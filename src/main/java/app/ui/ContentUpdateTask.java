package app.ui;

import com.solrivo.android.main.utility.AppUtils;

import app.model.GreWord;

/**
 * Kind 0 fills in word details, kind 1 reports that loading is done, and any other kind calls
 * owner.notifyDataSetChanged().
 */
public final class ContentUpdateTask implements Runnable {
    public final int kind;
    public final WordListAdapter2 owner;

    public ContentUpdateTask(WordListAdapter2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Fill in meaning and pronunciation of every item; stops at the first null item
                for (int i = 0; i < this.owner.items.size(); i++) {
                    GreWord w = (GreWord) this.owner.items.get(i);
                    if (w != null) {
                        String meaning = AppUtils.getMeaning(this.owner.database, w.word);
                        if (meaning != null)
                            w.meaning = meaning;
                        String prn = AppUtils.getPronunciation(this.owner.database, w.word);
                        if (prn != null)
                            w.details = prn;

                    } else {
                        // Returning here skips the follow-up post, so notifyDataSetChanged() is not called for this
                        // pass.
                        return;
                    }
                }
                // Kind 2 falls to the default branch, so owner.notifyDataSetChanged() runs on the handler only after
                // every item was visited.
                ContentUpdateTask contentUpdateTask = new ContentUpdateTask(this.owner, 2);
                this.owner.handler.post(contentUpdateTask);
                return;
            case 1:
                this.owner.listener.onDataChanged();
                return;
            default:
                this.owner.notifyDataSetChanged();
                return;
        }
    }
}
