package com.solrivo.android.main.activity;

/**
 * A screen's small job; owner is the object that posted it.
 * 20: the on-demand database pack is complete, so ActivityTask 24 copies it in on a worker.
 * 22: a tick of the pronunciation test's timer. 26: a second of the spelling test.
 * 29: the word-matching progress is loaded, so the board is built.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ActivityRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                DbLoadCallback callback = (DbLoadCallback) owner;
                new Thread(new ActivityTask(24, callback, callback.activity)).start();
                return;
            }
            case 22:
                ((ProntestCountDownTimer) owner).prontest.onTimerTick();
                return;
            case 26: {
                ActivitySpellingTest test = (ActivitySpellingTest) ((CountdownTask) owner).target;
                test.elapsedSeconds++;
                test.updateTimer();
                return;
            }
            default:
                ((MatchingTask) owner).activity.setupViews();
        }
    }
}
