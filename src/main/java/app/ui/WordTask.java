/*
 * Runs one maintenance step on a HistoryListAdapter's history. Failures are logged and end the
 * task early. A reload error simply stops it. A read-only database during the delete shows a toast
 * asking the user to close and reopen the app, and the follow-up task is not posted.
 */
package app.ui;

import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Mode 0 reloads the history list. Any other mode deletes every row of wn_history_new, then posts
 * AsyncActionTask 6 to the owner's handler.
 */
public final class WordTask implements Runnable {
    public final HistoryListAdapter owner;
	public final int mode;

	public WordTask(HistoryListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
	}

    @Override
	public final void run() {
		final HistoryListAdapter owner = this.owner;
		int mode = this.mode;
		switch (mode) {
		case 0:
			try {
				HistoryListAdapter.reload(owner);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			break;
		default:
			try {
				// Only the read-only exception is caught here; any other exception from the delete
				// leaves run uncaught.
				owner.database.delete("wn_history_new",
						null);
			} catch (SQLiteReadOnlyDatabaseException e) {
				e.printStackTrace();
				AppUtils.showToast(owner.activity,
                        "There is an error, Please close " + owner.activity.getString(R.string.app_name)
                                + " using device back button and re-open");
				return;
			}
			// The task hands itself to AsyncActionTask, which is posted to the owner's handler
			// only after the delete succeeds.
			owner.handler.post(new AsyncActionTask(6, this));
			break;
		}

	}

}
