package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;

import app.model.WordEntry2;

/**
 * Pronunciation test: each word of the deck (ProntestUiTask 1) is shown and spoken by the player;
 * a right answer scores, a wrong one or none in time (ProntestCountDownTimer) costs a life. The
 * test's layout and its starter are not part of the app; this holds what its tasks use.
 */
public class ActivityProntest extends DBhandlerActivity {
    public ProntestCountDownTimer timer;
    public int timeLimit;
    public int wordCount;
    public ArrayList<WordEntry2> words;
    public int lifeCount;
    public int currentIndex;
    public int score;
    public View statusView;

    /** Results of the recognizer, or null when nothing matched in time. */
    public static void onRecognitionResult(ActivityProntest activity, Bundle results) {
        if (activity.timer != null) activity.timer.cancel();
        ArrayList<String> heard = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        boolean right = false;
        for (int i = 0; heard != null && i < heard.size(); i++) {
            right |= heard.get(i).trim().equalsIgnoreCase(activity.words.get(activity.currentIndex).word);
        }
        if (right) activity.score++;
        else activity.lifeCount--;
        activity.currentIndex++;
        activity.runOnUiThread(new ProntestUiTask(activity, 2));
        activity.runOnUiThread(new ProntestUiTask(activity, 5));
        // Kind 6 has no case: it ends the test with the score.
        activity.runOnUiThread(new ProntestUiTask(activity, activity.lifeCount > 0 && activity.currentIndex < activity.words.size() ? 3 : 6));
    }

    /** A new round: three lives, score 0, a new deck. */
    public void initGame() {
        score = 0;
        currentIndex = 0;
        lifeCount = 3;
        new Thread(new ProntestUiTask(this, 1)).start();
        new ProntestUiTask(this, 2).run();
        new ProntestUiTask(this, 5).run();
    }

    /** Every 50 ms of the answer time: the time the word allows (timeLimit ms) runs down. */
    public void onTimerTick() {
        if (timeLimit > 0 && (timeLimit -= 50) <= 0) onRecognitionResult(this, null);
    }

    public void endGame() {
        finish();
    }
}
