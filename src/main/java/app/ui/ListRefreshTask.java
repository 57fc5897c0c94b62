/*
 * Reloads a WordPageAdapter's word count and resumes it; kind 0 stops there, while every other
 * kind also clears entries before resuming and then posts TaskRunnable 29 to the adapter's
 * handler.
 */
package app.ui;

import app.task.TaskRunnable;

public final class ListRefreshTask implements Runnable {
    public final int kind;
    public final WordPageAdapter owner;

    public ListRefreshTask(WordPageAdapter wordPageAdapter, int i) {
        this.kind = i;
        this.owner = wordPageAdapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WordPageAdapter wordPageAdapter = this.owner;
                wordPageAdapter.loadWordCount();
                wordPageAdapter.onResume();
                return;
            default:
                WordPageAdapter wordPageAdapter2 = this.owner;
                wordPageAdapter2.loadWordCount();
                wordPageAdapter2.entries.clear();
                wordPageAdapter2.onResume();
                wordPageAdapter2.handler.post(new TaskRunnable(29, this));
                return;
        }
    }
}
