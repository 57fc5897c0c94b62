/*
 * Backs the favorites list on top of PagedWordAdapter, supplying its row layout, table name and
 * saved preferences, and binding each row's date and action views. Removing an entry calls
 * AppUtils.removeFavorite on a new thread through ItemActionRunnable, lowers totalCount at once
 * and posts a FavoriteRemoveTask to the handler. Clearing zeroes totalCount and runs an
 * AsyncActionTask on its own thread.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.BaseWordViewHolder;
import app.holder.DetailViewHolder;
import app.model.FavoriteItem;
import app.model.WordEntry2;
import app.overlay.OverlayClickListener;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

public final class FavoriteAdapter extends PagedWordAdapter {
    public FavoriteAdapter(final FragmentActivity activity, Handler handler, RecyclerView recyclerView) {
        super(activity, handler, recyclerView);
    }

    @Override
    public final boolean readShowActions() {
        // "k73" defaults to true and is written by saveShowActions.
        return PrefUtils.getBoolean(activity, "k73", true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.favorite_row;
    }

    @Override
    public final int getSortOrder() {
        // "b23" defaults to 3 and is written by saveSortOrder.
        return PrefUtils.getInt(activity, "b23", 3);
    }

    @Override
    public final String getTableName() {
        return "wn_lwp_new";
    }

    /**
     * Builds a DetailViewHolder and points its imageView at R.id.del and its textView at
     * R.id.date, which bindContent uses later.
     */
    @Override
    public final BaseWordViewHolder createItemHolder(View view, View.OnClickListener onClick, LongClickHandler onLongClick, OverlayClickListener overlayListener) {
        DetailViewHolder holder = new DetailViewHolder(activity, view, onClick, onLongClick);
        holder.imageView = view.findViewById(R.id.del);
        holder.textView = view.findViewById(R.id.date);
        return holder;
    }

    @Override
    public final void bindContent(BaseWordViewHolder holder, int position) {
        // getItemAt must return a FavoriteItem here, or the cast throws ClassCastException; its
        // timestamp feeds the date text.
        DetailViewHolder hholder = (DetailViewHolder) holder;
        FavoriteItem item = (FavoriteItem) getItemAt(position);

        // enabled controls only the date view. showActions separately controls the action
        // container.
        if (enabled) {
            hholder.textView.setVisibility(View.VISIBLE);
            String date = AppUtils.formatDate(activity, item.timestamp);

            hholder.textView.setText(date);
        }
        else {
            hholder.textView.setVisibility(View.GONE);
        }

        if (showActions) {
            // The delete view's tag is the row position as an Integer, while the mic and share
            // views carry the entry itself, so their click handlers read different tag types.
            hholder.imageView.setTag(position);

            hholder.micView.setTag(getItemAt(position));
            hholder.shareView.setTag(getItemAt(position));
            hholder.editLayout.setVisibility(View.VISIBLE);
        }
        else {
            hholder.editLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public final void saveShowActions(boolean show) {
        PrefUtils.putBoolean(activity, "k73", show);
    }

    @Override
    public final void saveSortOrder(int order) {
        PrefUtils.putInt(activity, "b23", order);
    }

    @Override
    public final void deleteItem(int position) {

    }

    @Override
    public final WordEntry2 removeFromFavorites(int position) {
        // A null entry returns null before anything is removed, counted or posted.
        WordEntry2 entry = getItemAt(position);

        if (entry == null) {
            return null;
        }

        // Kind 0 runs the database removal for the entry's word off the calling thread, while
        // totalCount drops right away without waiting for it.
        ItemActionRunnable r = new ItemActionRunnable(this, entry, 0);
        new Thread(r).start();
        totalCount = totalCount - 1;

        // For position 5 the posted task receives 4, this adapter, 5 and 1.
        FavoriteRemoveTask r2 = new FavoriteRemoveTask(position - 1, this, position, 1);
        this.handler.post(r2);

        return entry;
    }

    @Override
    public final WordEntry2 addToFavorites(int position) {
        return null;
    }

    @Override
    public final void deleteAll() {
        totalCount = 0;
        new Thread(new AsyncActionTask(5, this)).start();
    }
}
