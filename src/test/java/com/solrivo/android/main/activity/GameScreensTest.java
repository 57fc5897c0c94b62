/*
 * Exercises the game and speech screens opened from the drawer: the pronunciation round, the
 * reading assistant, the speech bars, the spelling clock, the quiz hint and the flash card list.
 * Speech runs through Robolectric's shadow recognizer. recognizer fetches the latest one after
 * letting main-thread work run, and the tests fire its ready, result, partial, error, RMS and
 * end-of-speech callbacks by hand. heard wraps one phrase in the bundle shape those callbacks
 * carry, and speak repeats the tap-then-ready steps that each new listening turn needs. Timed
 * steps are advanced by idling the shadow main looper or by real sleeps.
 */
package com.solrivo.android.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import animation.RotatingAnimator;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.flashcard.FlashCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import animation.WaveAnimator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    /** Taps the main screen's drawer row and opens the screen it starts. */
    static Activity openFromDrawer(DictionaryActivity main, String row) {
        // The drawer row only starts the screen; the activity returned is the one openNext brings
        // up from that start.
        DictionaryActivityTest.tapDrawerRow(main, row);
        return AppDriver.openNext();
    }

    static ShadowSpeechRecognizer recognizer() {
        // The wait with an always-true condition lets pending main-thread work run first, so the
        // recognizer the screen made is the latest one read.
        AppDriver.waitFor(() -> true);
        return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    static Bundle heard(String text) {
        Bundle results = new Bundle();
        // RESULTS_RECOGNITION is stored as an ArrayList, so the single phrase is copied into one
        // and becomes the only candidate.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.Collections.singletonList(text)));
        return results;
    }

    /** Taps "Tap to speak" and lets the recognizer get ready. */
    static ShadowSpeechRecognizer speak(ActivityProntest test) {
        // Needs the record permission already granted, as the round test does before its first
        // call; without it the tap asks for the permission instead.
        test.findViewById(R.id.tap).performClick();
        ShadowSpeechRecognizer speech = recognizer();
        speech.triggerOnReadyForSpeech(new Bundle());
        return speech;
    }

    @Test
    public void aPronunciationRoundScoresRightWordsAndLosesLivesToTheEndToast() {
        ActivityProntest test = (ActivityProntest) openFromDrawer(AppDriver.startDictionary(), "Pronunciation test");
        TextView word = test.findViewById(R.id.word);
        // The round's word arrives after opening, so the test waits for non-empty text before
        // repeating that word back.
        AppDriver.waitFor(() -> word.length() > 0);
        ViewGroup lives = test.findViewById(R.id.life);
        // Three markers stand for three lives, and each miss below removes one child view.
        assertEquals(3, lives.getChildCount());
        // The markers are sized from the laid-out row, so they show.
        assertTrue(lives.getChildAt(0).getLayoutParams().width > 0);
        // Without the microphone the user is asked for it; once granted, the test listens.
        test.findViewById(R.id.tap).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(test).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests, so after granting on the shadow
        // application the result is reported by hand with request code 1.
        test.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowSpeechRecognizer speech = recognizer();
        speech.triggerOnReadyForSpeech(new Bundle());
        // Once ready, the recognition bars replace the preview.
        assertEquals(View.VISIBLE, test.findViewById(R.id.recognition_view).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.preview).getVisibility());
        // Repeating the shown word exactly counts as right: the score becomes 1 and no life is
        // lost.
        speech.triggerOnResults(heard(word.getText().toString()));
        AppDriver.waitFor(() -> true);
        assertEquals("1", ((TextView) test.findViewById(R.id.total)).getText().toString());
        assertEquals(3, lives.getChildCount());
        // A different phrase is a miss (3 lives become 2), and the no-match error that follows
        // costs another, leaving 1.
        speak(test).triggerOnResults(heard("nothing like it"));
        AppDriver.waitFor(() -> true);
        assertEquals(2, lives.getChildCount());
        speak(test).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppDriver.waitFor(() -> true);
        assertEquals(1, lives.getChildCount());
        // No result within the word's 2 s costs the last life.
        speak(test);
        // Idling 3 s passes the word's 2 s limit with no result, which costs the last life; the
        // round then ends with a score toast and finishes the screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("Ended with score: 1", ShadowToast.getTextOfLatestToast());
        assertTrue(test.isFinishing());
    }

    @Test
    public void theReadingAssistantListensAgainAfterEachResult() {
        // The permission is granted before opening, so the assistant listens without a request and
        // its recognizer exists right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity assistant = openFromDrawer(AppDriver.startDictionary(), "Reading assistant");
        ShadowSpeechRecognizer speech = recognizer();
        speech.triggerOnReadyForSpeech(new Bundle());
        assertEquals(View.VISIBLE, assistant.findViewById(R.id.tap).getVisibility());
        android.content.Intent listening = speech.getLastRecognizerIntent();
        speech.triggerOnResults(heard("a line read aloud"));
        // A result, a partial result and an error must each record a new recognizer intent.
        // assertNotSame reads the old listening value before the assignment in its second argument
        // replaces it.
        assertNotSame(listening, listening = speech.getLastRecognizerIntent());
        speech.triggerOnPartialResults(heard("a line"));
        assertNotSame(listening, listening = speech.getLastRecognizerIntent());
        speech.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotSame(listening, speech.getLastRecognizerIntent());
    }

    @Test
    public void theSpeechBarsBounceWithTheVoiceThenGatherAndTurn() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity assistant = openFromDrawer(AppDriver.startDictionary(), "Reading assistant");
        RecognitionProgressView bars = assistant.findViewById(R.id.recognition_view);
        ShadowSpeechRecognizer speech = recognizer();
        // q and c are read as they stand: q must start as a WaveAnimator, and the first height in
        // c is the resting value compared after the RMS change.
        assertTrue(bars.q instanceof WaveAnimator);
        int rest = bars.c.get(0).height;
        speech.triggerOnRmsChanged(10);
        // Real sleeps, not looper idling, come before each manual tick: 130 ms after the RMS
        // change, and 310 ms after end of speech.
        Thread.sleep(130);
        bars.q.tick();
        assertTrue(bars.c.get(0).height > rest);
        speech.triggerOnEndOfSpeech();
        Thread.sleep(310);
        bars.q.tick();
        // After end of speech the animator has become rotating, and a result brings the wave back.
        assertTrue(bars.q instanceof RotatingAnimator);
        speech.triggerOnResults(heard("done"));
        assertTrue(bars.q instanceof WaveAnimator);
    }

    @Test
    public void theSpellingClockTicksEachSecond() {
        ActivitySpellingTest test = (ActivitySpellingTest) openFromDrawer(AppDriver.startDictionary(), "Spelling test");
        // The title starts at 00:00 and reaches 00:02 as time passes, a mm:ss clock counting
        // seconds.
        assertEquals("00:00", test.getTitle().toString());
        AppDriver.waitFor(() -> "00:02".equals(test.getTitle().toString()));
    }

    @Test
    public void theQuizHintButtonFlipsThePictureToTheHint() {
        QuizActivity quiz = (QuizActivity) openFromDrawer(AppDriver.startDictionary(), "Quiz");
        assertTrue(((TextView) quiz.hintView).length() > 0);
        quiz.hintButton.performClick();
        // Idling one second lets the flip run its course before flipped and the visibilities are
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the flip the hint shows, while the picture and the hint button itself turn
        // invisible.
        assertTrue(quiz.flipped);
        assertEquals(View.VISIBLE, quiz.hintView.getVisibility());
        assertEquals(View.INVISIBLE, quiz.mainPicView.getVisibility());
        assertEquals(View.INVISIBLE, quiz.hintButton.getVisibility());
    }

    @Test
    public void aWordPickedInTheListShowsItsFlashCard() {
        FlashCardActivity cards = (FlashCardActivity) openFromDrawer(AppDriver.startDictionary(), "Flash cards");
        // The pager and its adapter are set up after the screen opens, so the test waits for both
        // before comparing counts.
        AppDriver.waitFor(() -> cards.pager != null && cards.pager.getAdapter() != null);
        ListView list = cards.findViewById(R.id.list);
        assertEquals(cards.cardAdapter.getCount(), list.getCount());
        // Position 3 holds "Car" in the list; clicking it must move the pager to the same index,
        // so list and cards share one order.
        assertEquals("Car", list.getItemAtPosition(3));
        list.performItemClick(null, 3, 3);
        assertEquals(3, cards.pager.getCurrentItem());
        assertEquals("Car", cards.cardAdapter.getCard(cards.pager.getCurrentItem()).word);
    }
}
