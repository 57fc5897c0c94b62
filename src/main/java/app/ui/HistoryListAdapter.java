/*
 * Supplies the history-specific parts of the shared paged word adapter: its table, row layout and
 * the preference keys for sort order and row actions. Single and bulk deletions are started on new
 * worker threads. setDateRange first lets the base class build whereClause and only then appends
 * the session filter.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ActionViewHolder;
import app.holder.BaseWordViewHolder;
import app.model.FavoriteItem;
import app.overlay.OverlayClickListener;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Session history tab: the searched words of wn_history_new, paged like the favourites. choiceIndex
 * picks one search session of bsession (in table order) from the next onPause on; -1 shows all.
 * Row actions follow "k72", the sort order "b22".
 */
public final class HistoryListAdapter extends PagedWordAdapter {
    /**
     * -1 means no session filter. A value n of 0 or more selects the (n+1)th row of bsession.
     */
    public int choiceIndex = -1;

    public HistoryListAdapter(FragmentActivity activity, Handler handler, RecyclerView recyclerView) {
        super(activity, handler, recyclerView);
    }

    /** Recounts the rows and loads the next page (WordTask 0). */
    public static void reload(HistoryListAdapter adapter) {
        // Runs LoadTask kind 0 directly on the caller's thread; no new thread is started.
        new LoadTask(adapter, 0).run();
    }

    @Override
    public boolean readShowActions() {
        // Row actions are shown when "k72" was never saved.
        return PrefUtils.getBoolean(activity, "k72", true);
    }

    @Override
    public void saveShowActions(boolean show) {
        PrefUtils.putBoolean(activity, "k72", show);
    }

    @Override
    public int getLayoutId() {
        return R.layout.history_row;
    }

    @Override
    public int getSortOrder() {
        // Sort order 3 is used when "b22" was never saved.
        return PrefUtils.getInt(activity, "b22", 3);
    }

    @Override
    public void saveSortOrder(int sort) {
        PrefUtils.putInt(activity, "b22", sort);
    }

    @Override
    public String getTableName() {
        return "wn_history_new";
    }

    @Override
    public void setDateRange(long startTime, long endTime) {
        super.setDateRange(startTime, endTime);
        if (choiceIndex >= 0) {
            // For example, choiceIndex 2 gives "limit 2,1", which skips two sessions and takes the
            // third. The subquery has no order by, so it follows table order.
            whereClause += " and session_id=(select _id from bsession limit " + choiceIndex + ",1)";
        }
    }

    @Override
    public void deleteItem(int position) {
        new Thread(new WordActionTask(this, position, 0)).start();
    }

    @Override
    public void deleteAll() {
        // The row count is cleared on the calling thread first. The rows themselves are deleted on
        // a new worker thread by WordTask kind 1.
        totalCount = 0;
        new Thread(new WordTask(this, 1)).start();
    }

    @Override
    public BaseWordViewHolder createItemHolder(View view, View.OnClickListener listener, LongClickHandler longClickHandler, OverlayClickListener overlayClickListener) {
        // History rows use ActionViewHolder, which carries the date view and action buttons bound
        // below.
        return new ActionViewHolder(activity, view, listener, longClickHandler, overlayClickListener);
    }

    @Override
    public void bindContent(BaseWordViewHolder holder, int position) {
        ActionViewHolder row = (ActionViewHolder) holder;
        FavoriteItem item = (FavoriteItem) getItemAt(position);
        row.dateView.setVisibility(View.VISIBLE);
        row.dateView.setText(AppUtils.formatDate(activity, item.timestamp));
        if (showActions) {
            // The buttons carry the row position and the mic and share views carry the item, so
            // their click handlers know what they act on.
            row.deleteButton.setTag(position);
            row.removeButton.setTag(position);
            row.addButton.setTag(position);
            row.micView.setTag(item);
            row.shareView.setTag(item);
            row.editLayout.setVisibility(View.VISIBLE);
            updateStateIcons(position, item, row.addButton, row.removeButton);
        } else {
            // GONE rather than INVISIBLE, so the row takes no space for the hidden action bar.
            row.editLayout.setVisibility(View.GONE);
        }
    }
}
