/*
 * Both the open database and the tap go through restartRecognition. It checks the microphone
 * permission, creates the recognizer on first use, then cancels any running session and starts a
 * new one. When permission is missing, a granted request result calls it again. mayRecord,
 * createRecognizer and listenIntent are static so the pronunciation test can reuse them with its
 * own listener mode.
 */
package com.solrivo.android.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bddroid.android.myanmar.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

/**
 * Reading assistant: listens while the user reads aloud, restarting the recognizer after each
 * result (SpeechRecognitionListener mode 1). It starts listening once the database is open, or
 * on "Tap to speak".
 */
public class ActivityReadingAssistant extends DBhandlerActivity {
    /**
     * Null until the first restartRecognition with permission, and released in onDestroy.
     */
    public SpeechRecognizer recognizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_assistant);
        findViewById(R.id.tap).setOnClickListener(v -> restartRecognition());
    }

    @Override
    public void onLoadComplete() {
        restartRecognition();
    }

    public void restartRecognition() {
        // Without permission nothing starts now; onRequestPermissionsResult retries once the user
        // grants it.
        if (!mayRecord(this)) return;
        if (recognizer == null) {
            recognizer = createRecognizer(this, 1);
        }
        // Cancelling first drops a session still running, so two sessions never overlap.
        recognizer.cancel();
        recognizer.startListening(listenIntent());
    }

    /** True when the app may record; otherwise the user is asked (onRequestPermissionsResult). */
    public static boolean mayRecord(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1. The result handlers here do not check the code; a granted first result
        // is enough.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        return false;
    }

    /** A recognizer whose events reach the screen's listener through its speech bars. */
    public static SpeechRecognizer createRecognizer(DBhandlerActivity activity, int mode) {
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        // The layout must contain the speech bars under recognition_view. The listener is attached
        // to the bars, which sit between the recognizer and the listener.
        RecognitionProgressView bars = activity.findViewById(R.id.recognition_view);
        bars.setRecognitionListener(new SpeechRecognitionListener(activity, mode));
        bars.setSpeechRecognizer(recognizer);
        return recognizer;
    }

    public static Intent listenIntent() {
        // Free-form model with partial results, so interim text may arrive before the final
        // results.
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was cancelled, and then nothing restarts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) restartRecognition();
    }

    @Override
    public void onDestroy() {
        if (recognizer != null) recognizer.destroy();
        super.onDestroy();
    }
}
