/*
 * Holds word entries in the in-memory entries list and binds them to history_row rows. Loading
 * goes through onResume, which posts a ListRefreshRunnable once entries exists, then either starts
 * a SearchTask2 for a non-blank query or tells listener the data changed. Sorting, single deletes
 * and clearing change entries on the calling thread and notify RecyclerView directly. The bulk
 * favorite actions run as BackgroundTask threads. Adapter positions sit one row after their
 * entries index, behind a header row.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.OverlayListener;
import app.holder.ActionViewHolder;
import app.holder.BaseWordViewHolder;
import app.model.WordEntry2;
import app.overlay.OverlayClickListener;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.ListRefreshRunnable;
import com.solrivo.android.main.activity.ItemsCallback;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.SortComparator;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.Collections;
import java.util.ConcurrentModificationException;

public final class HistoryAdapter2 extends WordListAdapter4 {
    public String query;
    public String prefKey;
    public OverlayListener listener;
    /**
     * SearchTask2.onPreExecute replaces builder before each search and passes it to every
     * AppUtils.searchWord call.
     */
    public StringBuilder builder;

    /**
     * Only this constructor sets prefKey and calls onResume; the FragmentActivity constructor
     * below leaves query, prefKey, listener and builder null and loads nothing.
     */
    public HistoryAdapter2(BottomSheetActivity activity, Handler handler) {
        super(activity, handler);
        query = null;
        // "k74" backs both readShowActions and saveShowActions, and defaults to true.
        prefKey = "k74";
        listener = null;
        onResume();
    }

    @Override
    public final boolean readShowActions() {
        return PrefUtils.getBoolean(activity, prefKey, true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.history_row;
    }

    @Override
    public final void addAllToFavorites(ItemsCallback callback) {
        // Both bulk favorite actions hand the caller's callback to a BackgroundTask on a new
        // thread, kind 4 here and kind 2 in removeAllFromFavorites.
        new Thread(new BackgroundTask(4, this, callback)).start();
    }

    @Override
    public final void removeAllFromFavorites(ItemsCallback callback) {
        new Thread(new BackgroundTask(2, this, callback)).start();
    }

    @Override
    public final BaseWordViewHolder createItemHolder(View view, View.OnClickListener onClick, LongClickHandler onLongClick, OverlayClickListener overlayListener) {
        return new ActionViewHolder(activity, view, onClick, onLongClick, overlayListener);
    }

    @Override
    public final void bindContent(BaseWordViewHolder holder, int position) {
        ActionViewHolder hholder = (ActionViewHolder) holder;
        WordEntry2 item = getItemAt(position);

        // Tags let the click handlers find the row position or item. When showActions is false, the
        // whole action container is hidden.
        if (showActions) {
            hholder.deleteButton.setTag(position);
            hholder.removeButton.setTag(position);
            hholder.addButton.setTag(position);
            hholder.micView.setTag(item);

            // When activity is not an android.app.Activity, the share view is hidden and gets no
            // tag.
            if (!(activity instanceof Activity)) {
                hholder.shareView.setVisibility(View.GONE);
            } else {
                hholder.shareView.setTag(item);
            }

            hholder.editLayout.setVisibility(View.VISIBLE);

            updateStateIcons(position, item, hholder.addButton, hholder.removeButton);
        } else {
            hholder.editLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getSortOrder() {
        // Same pref that saveSortOrder writes. Defaults to 0.
        return PrefUtils.getInt(activity, "b25", 0);
    }

    @Override
    public final String getTableName() {
        return null;
    }

    @Override
    public final int getItemCount() {
        // updateEmptyView runs every time RecyclerView asks for the count.
        updateEmptyView();
        int size = entries.size();

        // Above 12 entries one extra row is added, at 12 or fewer two, so both 12 and 13 entries
        // give 14 rows.
        if (size > 12) {
            return size + 1;
        }
        else {
            return size + 2;
        }
    }

    @Override
    public final void saveShowActions(boolean show) {
        PrefUtils.putBoolean(activity, prefKey, show);
    }

    @Override
    public final void saveSortOrder(int order) {
        PrefUtils.putInt(activity, "b25", order);

    }

    @Override
    public final void sortBy(int type) {
        // Choosing the stored order again returns without saving, sorting or notifying. The new
        // order is saved before the switch, so a type outside 0 to 4 is stored but changes nothing
        // on screen.
        if (type == getSortOrder()) return;

        saveSortOrder(type);

        switch (type) {
            case 0:
                // Order 0 has no comparator and reloads through onResume instead of sorting in
                // place.
                onResume();
                break;
            case 1:
                // For sortBy(1) with stored order 0, order 1 is saved, entries is sorted in place
                // with SortComparator(11) and every row rebinds.
                Collections.sort(entries, new SortComparator(11));
                notifyDataSetChanged();
                break;
            case 2:
                Collections.sort(entries, new SortComparator(12));
                notifyDataSetChanged();
                break;
            case 3:
                Collections.sort(entries, new SortComparator(13));
                notifyDataSetChanged();
                break;
            case 4:
                Collections.sort(entries, new SortComparator(14));
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void setDateRange(long start, long end) {
    }

    @Override
    public final void onResume() {
        // The null check keeps a ListRefreshRunnable from being posted before entries exists; the
        // refresh runs when the handler gets to it, not inside this call.
        if (entries != null) {
            ListRefreshRunnable r = new ListRefreshRunnable(this, 1);
            handler.post(r);
        }

        if (query != null && !query.trim().isEmpty()) {
            new SearchTask2(this).execute();
        }
        else {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void deleteItem(int position) {
        try {
            // position is 1-based against entries. Any failure, such as an index out of range, is
            // silently ignored.
            entries.remove(position - 1);
            notifyItemRemoved(position);
            // Rows from position onward are rebound because bindContent stored row positions in
            // the button tags, and those positions shift down by one after the removal.
            notifyItemRangeChanged(position, entries.size());
            // listener hears about the change only once the last entry is gone.
            if (entries != null && entries.size() == 0 && listener != null) {
                listener.onDataChanged();
            }
        } catch (Exception e){}
    }

    @Override
    public final void refreshData() {
        onResume();
    }

    @Override
    public final void deleteAll() {
        try {
            // A ConcurrentModificationException from clearing or notifying is swallowed, and then
            // listener is not called.
            entries.clear();
            notifyDataSetChanged();

            if (entries != null && entries.size() == 0 && listener != null) {
                listener.onDataChanged();
            }
        } catch (ConcurrentModificationException ex){}
    }

    public HistoryAdapter2(FragmentActivity activity, Handler handler) {
        super(activity, handler);
    }
}
