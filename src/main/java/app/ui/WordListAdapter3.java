/*
 * Configures the word-page adapter for rows from the "words" table, with a fixed sort order and no
 * date filter. Sorting, saving a sort order, setDateRange and onPause do nothing. Rows are
 * ActionViewHolders whose action controls appear when the "k72" preference allows. A single row is
 * deleted through AppUtils.deleteHistory, while deleteAll removes every row of wn_history_new at
 * once.
 */
package app.ui;

import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DBhandlerActivity;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;
import app.holder.ActionViewHolder;
import app.holder.BaseWordViewHolder;
import callback.ListHost;
import app.model.WordEntry2;
import app.overlay.OverlayClickListener;

public class WordListAdapter3 extends WordPageAdapter {

    public WordListAdapter3(FragmentActivity activity, final Handler handler) {
        super(activity, handler);
    }

    public WordListAdapter3(ListHost callback,
                     DBhandlerActivity activity,
                     Handler handler,
                     String word,
                     RecyclerView alfContext) {
        super(callback, activity, handler, word, alfContext);
    }


    @Override
    public int getLayoutId() {
        byte[] bytes = AppUtils.bytes;
        if ("w" == "i")
            return R.layout.category_row_idioms;
        if ("w" == "p")
            return R.layout.category_row_prep;
        else
            return R.layout.category_row;
    }

    @Override
    public final int getSortOrder() {
        // Fixed at 0; because sortBy and saveSortOrder are empty, it never changes.
        return 0;
    }

    @Override
    public String getTableName() {
        return "words";
    }

    @Override
    public final boolean readShowActions() {
        // Reads the same key saveShowActions writes; true until first written.
        return PrefUtils.getBoolean(activity, "k72", true);
    }

    @Override
    public final void saveShowActions(boolean show) {
        PrefUtils.putBoolean(activity, "k72", show);
    }

    @Override
    public final void deleteItem(int position) {
        // Delete the entry from the database, then drop it from the list
        String key = getItemAt(position).word;
        // Only a result above 0 removes the row from the list; otherwise the list and the count
        // are left untouched.
        int newId = AppUtils.deleteHistory(database, key);

        if (newId > 0) {
            // Adapter position p maps to entries index p - 1, so position 3 removes entries[2].
            entries.remove(position - 1);
            wordCount--;

            // The follow-up for this position, mode 7, is posted to the handler rather than run
            // inline.
            ListPositionTask task =
                    new ListPositionTask(position, 7, this);
            handler.post(task);
        }
    }

    @Override
    public final void setDateRange(long startTime, long endTime) {}

    @Override
    public final void deleteAll() {
        wordCount = 0;

        DatabaseHelper v2 = database;
        byte[] key = AppUtils.bytes;

        // Deletes from wn_history_new with a null where argument; the in-memory list is then
        // emptied to match.
        v2.delete("wn_history_new", null);

        entries.clear();
        notifyDataSetChanged();

    }

    @Override
    public BaseWordViewHolder createItemHolder(View view, View.OnClickListener listener,
                                                   LongClickHandler longClickListener, OverlayClickListener overlayClickListener) {
        // bindContent casts every holder to ActionViewHolder, so any override of this method must
        // still return one.
        return new ActionViewHolder(activity, view, listener, longClickListener, overlayClickListener);
    }

    @Override
    public final void sortBy(int order) {}

    @Override
    public final void saveSortOrder(int order) {}

    @Override
    public final void onPause() {}

    @Override
    public WordEntry2 createWord(Cursor cursor, int wordIndex, int alIndex) {
        // Reads the word and the second column by the indexes the caller looked up.
        return new WordEntry2(cursor.getString(wordIndex), cursor.getString(alIndex));
    }

    @Override
    public void bindContent(BaseWordViewHolder holder, final int position) {
        ActionViewHolder actionHolder = (ActionViewHolder) holder;

        if (showActions) {
            WordEntry2 entry = getItemAt(position);
            // Tags are set on every bind because recycled holders still carry the previous row's
            // position and entry.
            Integer posTag = position;

            actionHolder.removeButton.setTag(posTag);
            actionHolder.addButton.setTag(posTag);
            actionHolder.deleteButton.setTag(posTag);
            actionHolder.micView.setTag(entry);
            actionHolder.shareView.setTag(entry);

            actionHolder.editLayout.setVisibility(View.VISIBLE);

            byte[] bytes = AppUtils.bytes;
            if ("w" == "i") {
                try {
                    actionHolder.altEditLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
            updateStateIcons(position, entry, actionHolder.addButton, actionHolder.removeButton);

        } else {
            actionHolder.editLayout.setVisibility(View.GONE);
            byte[] bytes = AppUtils.bytes;
            if ("w" == "i") {
                try {
                    actionHolder.altEditLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        }
    }

}
