/*
 * Implements each of the nine RecognitionListener callbacks with an empty body, so events a
 * subclass does not override are dropped without effect.
 */
package speech;

import android.os.Bundle;
import android.speech.RecognitionListener;

/**
 * RecognitionListener with empty callbacks, so a listener overrides only the ones it needs.
 */
public abstract class SpeechListenerBase implements RecognitionListener {
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Recognition errors are ignored unless a subclass overrides this.
     */
    @Override
    public void onError(int error) {
    }

    /**
     * Final and partial results are likewise discarded by default.
     */
    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
