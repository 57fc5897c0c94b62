/*
 * Supplies a text-to-speech utterance progress listener whose start, done and error callbacks
 * ignore the utterance id and do nothing.
 */
package com.solrivo.android.main.activity;

import android.speech.tts.UtteranceProgressListener;

public final class TtsProgressListener extends UtteranceProgressListener {

    @Override
    public final void onDone(String utteranceId) {
    }

    @Override
    public final void onError(String utteranceId) {
    }

    @Override
    public final void onStart(String utteranceId) {
    }
}
