package com.solrivo.android.main.activity;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

/**
 * Reading assistant: listens while the user reads aloud, restarting the recognizer after each
 * result (SpeechRecognitionListener mode 1). Its layout and starter are not part of the app.
 */
public class ActivityReadingAssistant extends DBhandlerActivity {
    public SpeechRecognizer recognizer;

    public void restartRecognition() {
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(this);
            recognizer.setRecognitionListener(new SpeechRecognitionListener(this, 1));
        }
        recognizer.cancel();
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true));
    }

    @Override
    public void onDestroy() {
        if (recognizer != null) recognizer.destroy();
        super.onDestroy();
    }
}
