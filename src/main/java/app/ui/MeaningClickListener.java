/*
 * Handles the buttons of a MeaningHolder, with the action number fixed when MeaningHolder wires
 * each button. Action 0 copies, 1 speaks the meaning, 2 speaks the word, and any other value
 * starts a SearchTask. Every action reads the current word text and the cached CachedWord from the
 * holder's WordFeedAdapter. The first three act only when that adapter's context is a
 * BottomSheetActivity, while the last needs only a non-null context.
 */
package app.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import model.CachedWord;
import app.model.WordEntry2;

import com.solrivo.android.main.activity.BottomSheetActivity;

import java.util.HashMap;

public final class MeaningClickListener implements View.OnClickListener {

    public final MeaningHolder owner;

    public final int action;

    public MeaningClickListener(MeaningHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // Copy meaning
                WordFeedAdapter feed = owner.owner;
                Context context = feed.context;
                // With any other context, the click is ignored.
                if (context instanceof BottomSheetActivity) {
                    BottomSheetActivity activity = (BottomSheetActivity) context;
                    String word = feed.currentWordText();
                    CachedWord stored = feed.currentWord;
                    // A missing cached word still produces an entry, with a null meaning.
                    String meaning = stored == null ? null : stored.detail;
                    activity.copyMeaning(new WordEntry2(word, meaning));
                }
                break;
            }

            case 1: {
                // Speak meaning
                WordFeedAdapter feed = owner.owner;
                Context context = feed.context;
                if (context instanceof BottomSheetActivity) {
                    BottomSheetActivity activity = (BottomSheetActivity) context;
                    CachedWord stored = feed.currentWord;
                    String meaning = stored == null ? null : stored.detail;
                    HashMap<String, String> params = activity.ttsParams;
                    // Without TTS parameters on the activity, nothing is spoken. The utterance id
                    // goes into the activity's own map, not a copy, so it stays there after this
                    // call.
                    if (params != null) {
                        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "dead_end");
                        // activity.ttsParams is the same map that was just updated through params.
                        activity.speak(meaning, activity.secondaryTts, activity.ttsParams);
                    }
                }
                break;
            }

            case 2: {
                // Speak word
                WordFeedAdapter feed = owner.owner;
                Context context = feed.context;
                if (context instanceof BottomSheetActivity) {
                    BottomSheetActivity activity = (BottomSheetActivity) context;
                    String word = feed.currentWordText();
                    CachedWord stored = feed.currentWord;
                    // The meaning is passed along with the word and is null when nothing is
                    // cached.
                    activity.speakWord(word, stored == null ? null : stored.detail);
                }
                break;
            }

            default: {
                // Favorite button: run the task in the background with the current word/meaning
                WordFeedAdapter feed = owner.owner;
                String word = feed.currentWordText();
                CachedWord stored = feed.currentWord;
                String meaning = stored == null ? null : stored.detail;
                // Needs a context, a database, and a word or a meaning. The task runs on a new
                // thread, off the click.
                if (feed.context != null && feed.database != null
                        && (word != null || meaning != null)) {
                    // SearchTask in mode 0 receives the adapter and both strings; either string
                    // may be null, but not both.
                    new Thread(new SearchTask(feed, word, meaning, 0)).start();
                }
                break;
            }
        }
    }

}
