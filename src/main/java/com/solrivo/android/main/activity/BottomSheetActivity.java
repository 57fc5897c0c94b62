package com.solrivo.android.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.rey.material.app.BottomSheetDialog;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.HashMap;

import app.model.WordEntry2;

/**
 * Base of the screens that show a word in a bottom sheet (word, meaning, speak, copy, favourite)
 * and open the add/edit sheet (openDialog). Holds two TTS engines: primaryTts for words,
 * secondaryTts for meanings.
 */
public class BottomSheetActivity extends BannerAppCompatActivity {
    public final HashMap<String, String> ttsParams = new HashMap<>();
    public TextToSpeech primaryTts;
    public TextToSpeech secondaryTts;
    public View bottomSheet;
    public BottomSheetDialog sheetDialog;
    public WordEntry2 sheetWord;
    public View dialogView;
    public BottomSheetDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        primaryTts = new TextToSpeech(this, new TtsInitListener(this, true));
        secondaryTts = new TextToSpeech(this, new TtsInitListener(this, false));
        bottomSheet = getLayoutInflater().inflate(R.layout.word_sheet, null);
        sheetDialog = new BottomSheetDialog(this).contentView(bottomSheet);
        bottomSheet.findViewById(R.id.volume_up).setOnClickListener(v -> speakWord(sheetWord.word, sheetWord.meaning));
        bottomSheet.findViewById(R.id.img_copy_meaning).setOnClickListener(v -> copyMeaning(sheetWord));
        // The icon's tag holds the favourite state: mode 1 removes the word, mode 2 adds it.
        bottomSheet.findViewById(R.id.favorite_icon).setOnClickListener(v ->
                new Thread(new WordActionTask(this, sheetWord, v, Boolean.TRUE.equals(v.getTag()) ? 1 : 2)).start());
    }

    @Override
    public void onDestroy() {
        primaryTts.shutdown();
        secondaryTts.shutdown();
        super.onDestroy();
    }

    public void handleTtsInit(int status, TextToSpeech tts) {
        if (status != TextToSpeech.SUCCESS && tts == primaryTts && PrefUtils.getBoolean(this, "a16", true)) {
            AppUtils.showToast(this, "Text to speech is not available", 0);
        }
    }

    public void speak(String text, TextToSpeech tts, HashMap<String, String> params) {
        if (text != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    /** Speaks the word, then its meaning when meanings may be spoken ("b4"). */
    public void speakWord(String word, Object meaning) {
        speak(word, primaryTts, ttsParams);
        if (meaning != null && PrefUtils.getBoolean(this, "b4", false)) {
            secondaryTts.speak(meaning.toString(), TextToSpeech.QUEUE_ADD, ttsParams);
        }
    }

    public void copyMeaning(WordEntry2 entry) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(entry.word, entry.meaning));
        AppUtils.showToast(this, "Meaning copied", 0);
    }

    /** Looks the word up on a worker (ActivityTask 3); a match is shown by showWord. */
    public void showWordSheet(String word, View sheet, BottomSheetDialog sheetDialog) {
        new Thread(new ActivityTask(3, this, word)).start();
    }

    public void showWord(WordEntry2 entry) {
        sheetWord = entry;
        ((TextView) bottomSheet.findViewById(R.id.word)).setText(entry.word);
        // A word found by its spelling alone (ActivityTask 3) comes without its meaning.
        if (entry.meaning == null) {
            entry.meaning = AppUtils.findTranslation(AppUtils.openDatabase(this), entry.word);
        }
        ((TextView) bottomSheet.findViewById(R.id.meaning)).setText(entry.meaning);
        new Thread(new WordActionTask(this, entry, bottomSheet.findViewById(R.id.favorite_icon), 0)).start();
        sheetDialog.show();
    }

    /** Shows the favourite state on the favourite icon inside parent. */
    public void updateFavoriteButton(View parent, boolean favorite) {
        ImageView icon = parent.findViewById(R.id.favorite_icon);
        icon.setTag(favorite);
        AppUtils.setTint(this, icon, favorite ? R.color.gold : AppUtils.getThemeColorRes(this, 9));
    }

    /** A long-pressed word opens the word sheet. */
    public boolean handleLongClick(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        // A word of a longer text is in the view's tag (WordClickSpan).
        Object word = view.getTag() instanceof String ? view.getTag() : ((TextView) view).getText();
        showWordSheet(word.toString().trim(), bottomSheet, sheetDialog);
        return true;
    }

    public void updateClearButton(View clearButton, CharSequence text) {
        clearButton.setVisibility(text == null || text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Opens layoutRes in a bottom sheet; dialogView holds its view until it is dismissed. */
    public View openDialog(int layoutRes) {
        dialogView = getLayoutInflater().inflate(layoutRes, null);
        dialog = new BottomSheetDialog(this).contentView(dialogView);
        dialog.setOnDismissListener(new DismissHandler(this, 0));
        dialog.show();
        return dialogView;
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onDialogDismissed() {
        dialogView = null;
    }

    public void onAddUpdateWordClearClick(View view) {
        if (dialogView != null) {
            ((EditText) dialogView.findViewById(R.id.et_word)).setText("");
        }
    }

    public void onAddUpdateMeaningClearClick(View view) {
        if (dialogView != null) {
            ((EditText) dialogView.findViewById(R.id.et_meaning)).setText("");
        }
    }

    public void onCloseAddEditDialog(View view) {
        if (dialogView != null) {
            AppUtils.hideKeyboard(dialogView, this);
            closeDialog();
        }
    }
}
