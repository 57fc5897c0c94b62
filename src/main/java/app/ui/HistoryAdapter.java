/*
 * Gives a PagedWordAdapter the setup for rows from the wn_word_of_day table: the row layout, an
 * ActionViewHolder for each row, and its own stored sort order and show-actions flag. Deletes do
 * not run on the calling thread; each starts a new Thread. bindContent shows the formatted
 * timestamp only when enabled is set and, when showActions is set, tags the edit controls and
 * shows their layout.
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

public final class HistoryAdapter extends PagedWordAdapter {

  public HistoryAdapter(FragmentActivity activity, Handler handler, RecyclerView recyclerView) {
    super(activity, handler, recyclerView);
  }

  /**
   * Shares the "k87" key with readShowActions, which reads true when nothing has been stored yet.
   */
  @Override public final void saveShowActions(boolean show) {
    PrefUtils.putBoolean(activity, "k87", show);
  }

  @Override public final void saveSortOrder(int order) {
    PrefUtils.putInt(activity, "b24", order);
  }

  @Override public final void deleteItem(int position) {
    new Thread(new WordOfDayTask(this, position, 0)).start();
  }

  @Override public final void deleteAll() {
    // totalCount drops to zero at once, before the background task with code 16 runs.
    totalCount = 0;
    new Thread(new AsyncActionTask(16, this)).start();
  }

  @Override public final boolean readShowActions() {
    return PrefUtils.getBoolean(activity, "k87", true);
  }

  @Override public final int getLayoutId() { return R.layout.history_row; }

  /**
   * Reads the value saveSortOrder stores under "b24", falling back to 3.
   */
  @Override public final int getSortOrder() { return PrefUtils.getInt(activity, "b24", 3); }

  @Override public final String getTableName() { return "wn_word_of_day"; }

  @Override public final BaseWordViewHolder createItemHolder(View view, View.OnClickListener listener,
      LongClickHandler longClickHandler, OverlayClickListener overlayClickListener) {
    return new ActionViewHolder(activity, view, listener, longClickHandler, overlayClickListener);
  }

  @Override public final void bindContent(BaseWordViewHolder holder, int position) {
    ActionViewHolder contentHolder = (ActionViewHolder) holder;
    // The item at this position must be a FavoriteItem, or the cast throws ClassCastException.
    FavoriteItem item = (FavoriteItem) getItemAt(position);
    if(enabled) {
      contentHolder.dateView.setVisibility(View.VISIBLE);
      contentHolder.dateView.setText(AppUtils.formatDate(activity, item.timestamp));
    } else {
      // GONE rather than INVISIBLE, so a hidden date takes no space in the row.
      contentHolder.dateView.setVisibility(View.GONE);
    }
    if(showActions) {
      // The delete, remove and add buttons get the position as their tag, while the mic and share
      // views get the item itself.
      contentHolder.deleteButton.setTag(position);
      contentHolder.removeButton.setTag(position);
      contentHolder.addButton.setTag(position);
      contentHolder.micView.setTag(item);
      contentHolder.shareView.setTag(item);
      contentHolder.editLayout.setVisibility(View.VISIBLE);
      updateStateIcons(position, item, contentHolder.addButton, contentHolder.removeButton);
    } else {
      // With actions off, the whole edit layout collapses.
      contentHolder.editLayout.setVisibility(View.GONE);
    }
  }
}
