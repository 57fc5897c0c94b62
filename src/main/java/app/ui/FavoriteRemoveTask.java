package app.ui;

/**
 * Kind 1, FavoriteAdapter.removeFromFavorites: entry index leaves the owner's list and its row is shown
 * as removed.
 */
public final class FavoriteRemoveTask implements Runnable {
    public final int index;
    public final Object owner;
    public final int row;
    public final int kind;

    public FavoriteRemoveTask(int index, Object owner, int row, int kind) {
        this.index = index;
        this.owner = owner;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FavoriteAdapter adapter = (FavoriteAdapter) owner;
        adapter.entries.remove(index);
        adapter.notifyItemRemoved(row);
        adapter.notifyItemRangeChanged(row, adapter.getItemCount() - row);
    }
}
