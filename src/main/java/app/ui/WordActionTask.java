/*
 * Removes one history entry in two steps chosen by mode. Mode 0 deletes the word from the database
 * and then posts a mode-1 copy of itself to the adapter's handler. That copy drops the row from
 * the in-memory list and notifies the adapter of the removal.
 */
package app.ui;

import app.model.WordEntry2;

import com.solrivo.android.main.utility.AppUtils;

public final class WordActionTask implements Runnable {
    public final HistoryListAdapter owner;
	public final int mode;
	public final int position;

	public WordActionTask(HistoryListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
	}

    @Override
	public final void run() {
        int mode = this.mode;
        switch (mode) {
		case 0:
			HistoryListAdapter owner = this.owner;
			int position = this.position;
			final WordEntry2 word = owner.getItemAt(position);
			// A null entry or a failing delete ends the task before anything is posted, so the
			// list keeps the row.
			if (word != null) {
				try {
                    AppUtils.deleteHistory(owner.database, word.word);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
                Runnable runnable = new WordActionTask(owner, position, 1);
                owner.handler.post(runnable);
				HistoryListAdapter.reload(owner);
			}
			break;
		default:
			owner = this.owner;
			position = this.position;
			try {
				// Adapter position 0 is not an entry, so position 3 removes entries[2]. If the
				// removal throws, nothing is notified and totalCount stays unchanged.
				owner.entries.remove(position - 1);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			--owner.totalCount;
            owner.notifyItemRemoved(position);
            owner.notifyItemRangeChanged(position, owner.entries.size() + 1);
			break;
		}

	}

}
