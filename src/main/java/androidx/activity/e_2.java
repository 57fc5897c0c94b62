package androidx.activity;

import com.solrivo.android.main.activity.ActivitySpellingTest;
import com.solrivo.android.main.activity.ActivityTask;
import com.solrivo.android.main.activity.CountdownTask;
import com.solrivo.android.main.activity.DbLoadCallback;
import com.solrivo.android.main.activity.MatchingTask;
import com.solrivo.android.main.activity.ProntestCountDownTimer;

/**
 * App runnable placed here by R8 (not androidx code); o is the object that posted it.
 * 20: the on-demand database pack is complete, so ActivityTask 24 copies it in on a worker.
 * 22: a tick of the pronunciation test's timer. 26: a second of the spelling test.
 * 29: the word-matching progress is loaded, so the board is built.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object o;

    public e_2(int kind, Object o) {
        this.kind = kind;
        this.o = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                DbLoadCallback callback = (DbLoadCallback) o;
                new Thread(new ActivityTask(24, callback, callback.activity)).start();
                return;
            }
            case 22:
                ((ProntestCountDownTimer) o).prontest.onTimerTick();
                return;
            case 26: {
                ActivitySpellingTest test = (ActivitySpellingTest) ((CountdownTask) o).target;
                test.elapsedSeconds++;
                test.updateTimer();
                return;
            }
            default:
                ((MatchingTask) o).activity.setupViews();
        }
    }
}
