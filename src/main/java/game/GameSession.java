package game;

import com.solrivo.android.main.activity.CountdownTask;

import java.util.Timer;

import wordsearch.WordSearchView;

/**
 * The running word-search game's clock thread: ticks the view every 10 ms until stopped.
 */
public class GameSession {
    public static GameSession current;
    public final Timer timer = new Timer();

    public GameSession(WordSearchView view) {
        timer.schedule(new CountdownTask(null, view), 10L, 10L);
    }

    public void stop() {
        timer.cancel();
    }
}
