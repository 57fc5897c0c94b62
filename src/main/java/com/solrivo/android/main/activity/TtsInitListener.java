/*
 * Handles a text-to-speech engine's init status for a BottomSheetActivity. It passes the status
 * along with the primary or secondary engine according to speakDefault, then starts a TtsSetupTask
 * on a new thread with 0 for primary or 1 for secondary.
 */
package com.solrivo.android.main.activity;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final boolean speakDefault;
    public final BottomSheetActivity activity;

    public TtsInitListener(BottomSheetActivity bottomSheetActivity, boolean speakDefault) {
        activity=bottomSheetActivity;
        this.speakDefault = speakDefault;
    }

    @Override
    public final void onInit(int i) {
        boolean speakDefault = this.speakDefault;
        BottomSheetActivity activity=this.activity;
        if (speakDefault) {
            activity.handleTtsInit(i,activity.primaryTts);

            new Thread(new TtsSetupTask(this.activity, 0)).start();

        } else {
            activity.handleTtsInit(i,activity.secondaryTts);
            new Thread(new TtsSetupTask(this.activity, 1)).start();
        }
    }
}
