package app.ui;

/**
 * holder.payload must be a SessionListAdapter.
 */
public final class ActionRunnable implements Runnable {
    public final AsyncActionTask holder;
    public final int kind;

    public ActionRunnable(final AsyncActionTask holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Kind 0 also tells the host activity that sessions are loaded. Any other kind only calls
        // notifyDataSetChanged() on the adapter.
        switch (kind) {
            case 0: {
                ((SessionListAdapter) holder.payload).notifyDataSetChanged();
                ((SessionListAdapter) holder.payload).host.onSessionsLoaded();
                break;
            }
            default: {
                ((SessionListAdapter) holder.payload).notifyDataSetChanged();
                break;
            }

        }
    }
}
