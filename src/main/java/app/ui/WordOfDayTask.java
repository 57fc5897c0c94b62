/*
 * Removes one HistoryAdapter row in two steps. Mode 0 deletes the row's word from wn_word_of_day
 * and posts mode 1 to the handler. Mode 1 drops the entry from the list, lowers totalCount and
 * notifies the RecyclerView.
 */
package app.ui;

import database.DatabaseHelper;
import app.model.WordEntry2;

import com.solrivo.android.main.utility.AppUtils;

public final class WordOfDayTask implements Runnable {


    public final int mode;
    public final HistoryAdapter owner;
    public final int position;

    public WordOfDayTask(HistoryAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        HistoryAdapter adapter = owner;
        int p = position;
        switch (mode) {
            case 0: {
                // Delete from word-of-day table on background thread
                WordEntry2 entry = adapter.getItemAt(p);
                // A null entry ends the task without deleting anything or posting a follow-up.
                if (entry != null) {
                    String w = entry.word;
                    DatabaseHelper v2 = adapter.database;
                    byte[] key = AppUtils.bytes;
                    v2.delete("wn_word_of_day",
                            "word='" + AppUtils.escapeSql(w) + "'");
                    WordOfDayTask nextTask = new WordOfDayTask(adapter, p, 1);
                    adapter.handler.post(nextTask);
                }
                break;
            }

            default:
                // UI update: remove from rows, notify
                try {
                    // Position p maps to entries index p - 1; if the removal throws, the count
                    // update and notifications are skipped.
                    adapter.entries.remove(p - 1);
                } catch (Exception e) {
                    break;
                }
                --adapter.totalCount;
                adapter.notifyItemRemoved(p);
                // Rebinds from p through the end, so the rows after the removed one get their new
                // positions.
                adapter.notifyItemRangeChanged(p, adapter.entries.size() + 1);
                break;
        }
    }


}
