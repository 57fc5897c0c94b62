/*
 * Runs one step of a PagedWordAdapter load, chosen by mode. Mode 0 counts rows and loads the first
 * page, and mode 1 detaches the adapter from its RecyclerView. Any other mode recounts, empties
 * the list, reloads from the start and posts an AsyncActionTask to the handler.
 */
package app.ui;

public final class LoadTask implements Runnable {


    public final int mode;
    public final PagedWordAdapter owner;

    public LoadTask(PagedWordAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Background count + first load
                owner.recountRows();
                owner.onResume();
                break;
            }

            case 1: {

                owner.recyclerView.setAdapter(null);

                break;
            }

            default: {
                // Recount, reload from the beginning
                owner.recountRows();
                // recountRows has already reset pendingCount, so once the list is empty,
                // onResume's query offset starts at 0.
                owner.entries.clear();
                owner.onResume();
                owner.handler.post(
                        new AsyncActionTask(1, this));
                break;
            }
        }
    }


}
