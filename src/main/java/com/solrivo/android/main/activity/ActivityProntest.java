package com.solrivo.android.main.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.bddroid.android.myanmar.R;

import java.util.ArrayList;

import app.model.WordEntry2;

/**
 * Pronunciation test: each word of the deck (ProntestUiTask 1) is shown and spoken by the player;
 * a right answer scores, a wrong one or none in time (ProntestCountDownTimer) costs a life. The
 * test starts once the database is open; "Tap to speak" listens for the word shown.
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
    public SpeechRecognizer recognizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prontest);
        // The speech bars show while the recognizer listens, until the next word.
        statusView = findViewById(R.id.recognition_view);
        findViewById(R.id.tap).setOnClickListener(v -> listen());
    }

    @Override
    public void onLoadComplete() {
        new ProntestUiTask(this, 0).run();
    }

    /** The recognizer listens for the word shown, which allows 2 s a word (wordCount). */
    public void listen() {
        if (!ActivityReadingAssistant.mayRecord(this)) return;
        new ProntestUiTask(this, 4).run();
        wordCount = words.get(currentIndex).word.split(" ").length;
        if (recognizer == null) {
            recognizer = ActivityReadingAssistant.createRecognizer(this, 0);
        }
        recognizer.startListening(ActivityReadingAssistant.listenIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) listen();
    }

    /** Results of the recognizer, or null when nothing matched in time. */
    public static void onRecognitionResult(ActivityProntest activity, Bundle results) {
        if (activity.timer != null) activity.timer.cancel();
        activity.recognizer.cancel();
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
        // The life markers are sized from the row's width, so they are made once it is laid out.
        findViewById(R.id.life).post(new ProntestUiTask(this, 2));
        new ProntestUiTask(this, 5).run();
    }

    /** Every 50 ms of the answer time: the time the word allows (timeLimit ms) runs down. */
    public void onTimerTick() {
        if (timeLimit > 0 && (timeLimit -= 50) <= 0) onRecognitionResult(this, null);
    }

    public void endGame() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (timer != null) timer.cancel();
        if (recognizer != null) recognizer.destroy();
        super.onDestroy();
    }
}
