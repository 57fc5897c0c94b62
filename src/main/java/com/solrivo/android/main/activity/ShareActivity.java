package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;

import app.overlay.ScanOverlay;

/**
 * Receives text shared or selected in other apps (and the word shortcut) and shows it in the
 * floating scan window.
 */
public class ShareActivity extends BottomSheetActivity {
    public ScanOverlay overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = new ScanOverlay(this);
        new Thread(new ShareHistoryRunnable(this, 1)).start();
    }

    public void speak(String text, String unused) {
        speak(text, primaryTts, ttsParams);
    }

    /**
     * Shows the shared or selected text in the window; with none, the empty search window. Started
     * by instant scanning (action "clipboard"), the copied text is handled.
     */
    public void handleShare() {
        CharSequence selected = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        String text = selected != null ? selected.toString() : getIntent().getStringExtra(Intent.EXTRA_TEXT);
        runOnUiThread(() -> {
            if ("clipboard".equals(getIntent().getAction())) {
                overlay.handleClipboard();
            } else if (text == null) {
                overlay.showOverlay();
                // The empty search window offers the latest looked-up word.
                new Thread(new ShareHistoryRunnable(this, 0)).start();
            } else {
                overlay.showWord(text);
            }
            // No window shown (nothing to look up, a notification, or the app opened instead):
            // no empty screen stays.
            if (overlay.rootView == null) {
                finish();
            }
        });
    }
}
