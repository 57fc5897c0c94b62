package app.ui;

import android.view.View;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.WordActionTask;
import com.solrivo.android.main.utility.AppUtils;

import app.controller.UiTaskRunner;
import app.controller.WordListFragment;
import app.model.WordEntry2;
import app.tasks.BackgroundTask;
import model.McqItem;

/**
 * kind picks the job, owner is the task or adapter that made it and favorite the favourite state
 * it found. All kinds but 7 run on the UI thread.
 */
public final class FavoriteStateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean favorite;

    public FavoriteStateTask(int kind, Object owner, boolean favorite) {
        this.kind = kind;
        this.owner = owner;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // The sheet's favourite button shows the state just read.
                WordActionTask task = (WordActionTask) owner;
                task.activity.updateFavoriteButton((View) task.view.getParent(), favorite);
                return;
            }
            case 4: {
                // A long-pressed history row: its word options, with add or remove favourite.
                BackgroundTask task = (BackgroundTask) owner;
                DictionaryActivity activity = (DictionaryActivity) task.arg1;
                activity.showWordOptions(((WordListAdapter4) task.arg2).getItemAt(activity.selectedPosition), favorite);
                return;
            }
            case 5: {
                // The same for a long-pressed word of the A-Z list.
                UiTaskRunner runner = (UiTaskRunner) owner;
                WordListFragment fragment = (WordListFragment) ((LongClickHandler) runner.owner).target;
                ((DictionaryActivity) fragment.getActivity()).showWordOptions((WordEntry2) runner.payload, favorite);
                return;
            }
            case 7: {
                // Worker thread: the MCQ card gets a question, then its row is rebound.
                WordFeedAdapter adapter = (WordFeedAdapter) owner;
                McqItem item = adapter.findMcqItem();
                if (item != null) {
                    item.question = AppUtils.loadMcqQuestion(adapter.database, adapter.context);
                    if (item.question != null) {
                        adapter.mainHandler.post(new AsyncActionTask(8, this));
                    }
                }
                return;
            }
            default: {
                // Kind 8: the meaning card's favourite button turns over the state found (favorite).
                SearchTask task = (SearchTask) owner;
                if (favorite) {
                    AppUtils.removeFavorite(task.host.database, task.text);
                } else {
                    AppUtils.addFavorite(task.host.database, task.text, task.meaning);
                }
                if (task.host.currentWord != null) {
                    task.host.currentWord.favorite = !favorite;
                }
                AppUtils.showToast(task.host.context, "\"" + task.text + (favorite ? "\" removed from favorite" : "\" added to favorite"), 1);
                task.host.rebindType(4);
                if (task.host.context instanceof DictionaryActivity && ((DictionaryActivity) task.host.context).favoriteFragment != null) {
                    ((DictionaryActivity) task.host.context).favoriteFragment.resetSort();
                }
            }
        }
    }
}
