package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.PrefUtils;

import java.util.Locale;

/**
 * Sets the language of a ready TTS engine: 0 the word engine (pronunciation "b32": 0 American,
 * 1 British, otherwise the engine's own), 1 the meaning engine (Myanmar).
 */
public final class TtsSetupTask implements Runnable {
    public final BottomSheetActivity activity;
    public final int which;

    public TtsSetupTask(BottomSheetActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void run() {
        if (which == 0) {
            int pronunciation = PrefUtils.getInt(activity, "b32", 2);
            if (pronunciation < 2) {
                activity.primaryTts.setLanguage(pronunciation == 0 ? Locale.US : Locale.UK);
            }
        } else {
            activity.secondaryTts.setLanguage(new Locale("my"));
        }
    }
}
