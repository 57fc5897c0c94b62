/*
 * Turns recognizer callbacks into actions on one of two activities, cast by mode from the stored
 * DBhandlerActivity. For ActivityProntest, readiness starts a fresh countdown, and both a final
 * result and a no-match error end the attempt through onRecognitionResult. For
 * ActivityReadingAssistant, a result, a no-match error or, in mode 1, a partial result restarts
 * recognition.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;

import speech.SpeechListenerBase;

/**
 * Speech recognition callbacks for {@link ActivityProntest} (mode 0) and
 * {@link ActivityReadingAssistant} (other modes).
 *
 * 음성 인식 과정에서 recognition_view와 tap 보이기 수행
 */
public final class SpeechRecognitionListener extends SpeechListenerBase {

    // 연결된 액티비티.
    public final DBhandlerActivity activity;
    public final int mode;

    public SpeechRecognitionListener(DBhandlerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int paramInt) {
        switch (this.mode) {
            case 0:
                // Error 7 is SpeechRecognizer.ERROR_NO_MATCH. It is reported as a null result, the
                // same as the countdown finishing, and every other error code is ignored.
                if (paramInt == 7) {
                    ActivityProntest.onRecognitionResult((ActivityProntest) this.activity, null);
                }
                return;
            default:
                if (paramInt == 7) ((ActivityReadingAssistant) this.activity).restartRecognition();
                return;
        }
    }

    @Override
    public void onPartialResults(Bundle paramBundle) {
        switch (this.mode) {
            // Only mode 1 reacts to partial results; mode 0 and modes above 1 do nothing here,
            // although onError and onResults treat every non-zero mode as the reading assistant.
            case 1:
                ActivityReadingAssistant localActivityReadingAssistant = (ActivityReadingAssistant) this.activity;
                if (paramBundle != null) {
                    paramBundle.getStringArrayList("results_recognition");
                }
                localActivityReadingAssistant.restartRecognition();
                return;
            default:
                return;
        }
    }

    /**
     * Shows the recognition views; for {@link ActivityProntest} also restarts the countdown.
     */
    @Override
    public final void onReadyForSpeech(Bundle paramBundle) {
        switch (this.mode) {
            case 0:
                ActivityProntest way = (ActivityProntest) this.activity;
                way.findViewById(R.id.recognition_view).setVisibility(View.VISIBLE);

                //tap 보기
                way.findViewById(R.id.tap).setVisibility(View.VISIBLE);
                // The previous timer is cancelled first, so an old countdown does not keep ticking
                // alongside the new one.
                if (way.timer != null) way.timer.cancel();

                way.timer = new ProntestCountDownTimer(way);
                // Two seconds per word; for example, 5 words give 10000 ms.
                way.timeLimit = way.wordCount * 2000;
                way.timer.start();
                return;
            default:
                //tap 보기
                AppCompatActivity localActivity = (ActivityReadingAssistant) this.activity;
                localActivity.findViewById(R.id.recognition_view).setVisibility(View.VISIBLE);
                localActivity.findViewById(R.id.tap).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onResults(Bundle paramBundle) {
        switch (this.mode) {
            case 0:
                ActivityProntest.onRecognitionResult((ActivityProntest) this.activity, paramBundle);
                return;
            default:
                ActivityReadingAssistant localAssistant = (ActivityReadingAssistant) this.activity;
                if (paramBundle != null) {
                    paramBundle.getStringArrayList("results_recognition");
                }
                // Recognition is restarted even when the bundle is null.
                localAssistant.restartRecognition();
        }
    }
}
