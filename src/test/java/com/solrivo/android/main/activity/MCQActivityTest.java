/*
 * Covers the multiple-choice test reached from the drawer: its phases, answering, the result
 * sheet, starting a new test and the options popup. open waits until wn_word_of_day has a row, so
 * the test is built after the main screen has logged its word, and then until phase reaches 2.
 * answer taps the first question's right option or a wrong one, and newTest records every heading
 * text shown while the next test is made. The tests read the question generator's state directly
 * to choose options and to check results.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.McqOption;
import app.model.McqQuestion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The MCQ test, from its drawer row. */
@RunWith(RobolectricTestRunner.class)
public class MCQActivityTest {

    /** Opens the test once the main screen has logged its word of the day. */
    static MCQActivity open(DictionaryActivity main) {
        // count(*) comes back as text, so "0" means nothing has been logged yet.
        AppDriver.waitFor(() -> !"0".equals(AppDriver.text(main.database, "select count(*) from wn_word_of_day")));
        MCQActivity a = (MCQActivity) AppDriver.openFromDrawer(main, "MCQ test");
        AppDriver.waitFor(() -> a.phase == 2);
        return a;
    }

    /** Taps the option of the first question: its right one, or a wrong one. */
    static void answer(MCQActivity a, boolean right) {
        McqQuestion question = a.questionGenerator.questions.get(0);
        // The wrong option is index 1 when the first right option is 0, else index 0; for example
        // correctOptions {2} gives 0, and {0} gives 1.
        int option = right ? question.correctOptions[0] : question.correctOptions[0] == 0 ? 1 : 0;
        AppDriver.tap(AppDriver.waitShown(a.findViewById(R.id.listview), question.options.get(option).text), question.options.get(option).text);
    }

    /** Taps "New test" on the result sheet; returns what the heading showed while the new test was made. */
    static List<String> newTest(MCQActivity a) {
        List<String> headings = new ArrayList<>();
        // The watcher is attached before the taps, so it sees every heading change of the new test
        // in order.
        a.generatingText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                headings.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        AppDriver.tap("Result");
        AppDriver.tap("New test");
        // Phase 2 alone is not enough here; the generator must also hold more than one item before
        // the new test counts as shown.
        AppDriver.waitFor(() -> a.phase == 2 && a.questionGenerator.getItemCount() > 1);
        return headings;
    }

    static List<String> texts(MCQActivity a) {
        List<String> texts = new ArrayList<>();
        for (McqQuestion question : a.questionGenerator.questions) texts.add(question.text);
        return texts;
    }

    @Test
    public void aFreshInstallTakesATimedScoredTestThenANewOne() {
        MCQActivity a = open(AppDriver.startDictionary());
        // A fresh install yields one question only, with a toast that the source is short of the
        // 20 wanted.
        assertEquals(1, a.questionGenerator.questions.size());
        assertTrue(ShadowToast.showedToast("Log View has not enough words to generate 20 questions"));
        answer(a, true);
        AppDriver.waitFor(() -> a.elapsedSeconds >= 1);
        // The remaining time shown is 60 s minus the elapsed seconds, formatted; after 1 s it
        // shows formatDuration(59).
        assertEquals(AppUtils.formatDuration(60 - a.elapsedSeconds), a.timeRemainingText.getText().toString());
        AppDriver.tap("Result");
        assertNotNull(AppDriver.find(a.resultView, "Your score is 1"));
        List<String> headings = newTest(a);
        // The heading passes through these three texts, in this order, while the next test is
        // made.
        assertEquals(Arrays.asList("Generating Questions ....", "Selecting Set ....", "Time Remaining "), headings);
        assertFalse(a.questionGenerator.questions.get(0).isAnswered());
        a.onBackPressed();
        // Leaving asks for confirmation, and "Yes" finishes the screen.
        AppDriver.tap("Yes");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongInstantAnswerStaysAndANewTestShowsNoEarlierChoice() {
        MCQActivity a = open(AppDriver.startDictionary());
        answer(a, false);
        answer(a, true);
        // With instant results, the first wrong pick stays, and a later tap on the right option is
        // refused with this toast.
        AppDriver.waitFor(() -> ShadowToast.showedToast("Already a wrong answer selected"));
        newTest(a);
        AppDriver.tap("Result");
        AppDriver.tap("Show answers");
        AppDriver.waitShown(a.findViewById(R.id.listview), "Q1. " + a.questionGenerator.questions.get(0).text);
        // No option of the new first question is checked, so no choice from the earlier test
        // carries over.
        for (McqOption option : a.questionGenerator.questions.get(0).options) assertFalse(option.checked);
    }

    @Test
    public void settingsMakeEachQuestionTypeFromTheChosenSource() {
        DictionaryActivity main = AppDriver.startDictionary();
        for (String word : new String[]{"Big", "Good", "Love"}) DictionaryActivityTest.search(main, word);
        MCQActivity a = open(main);
        AppDriver.tap("Options");
        // The options show no "Instant result" entry here; choosing "Result on completion" stores
        // false under "a8".
        assertNull(AppDriver.shown("Instant result"));
        AppDriver.tap("Result on completion");
        assertFalse(PrefUtils.getBoolean(a, "a8", true));
        AppDriver.tap("Options");
        AppDriver.tap("Question source");
        View logView = (View) AppDriver.find(a.popupView, "Log View").getParent();
        // Log View is the ticked source before History is picked.
        assertTrue(((CompoundButton) logView.findViewById(R.id.cb_option1)).isChecked());
        AppDriver.tap("History");
        a.popupDialog.dismiss();
        AppDriver.tap("Options");
        AppDriver.tap("Question type");
        // Each tap turns a type on; the plain "Big" question expected later shows the type used
        // before these taps still applies.
        for (String type : new String[]{"Synonym", "Antonym", "Grammar"}) AppDriver.tap(type);
        a.popupDialog.dismiss();
        newTest(a);
        assertTrue(ShadowToast.showedToast("History has not enough words to generate 20 questions"));
        List<String> texts = texts(a);
        for (String text : new String[]{"Big", "Synonym of Big", "Antonym of Good", "Part of speech of Good"}) {
            assertTrue(texts + " holds " + text, texts.contains(text));
        }
        McqQuestion synonym = a.questionGenerator.questions.get(texts.indexOf("Synonym of Big"));
        // The right synonym option must be one of these words for "Big".
        assertTrue(Arrays.asList("Large", "Huge", "Great", "Vast", "Giant", "Massive", "Enormous", "Bulky", "Grand", "Older", "Grown")
                .contains(synonym.options.get(synonym.correctOptions[0]).text));
        // A part-of-speech question can have several right options; for "Good" they are indices 0
        // and 2.
        assertArrayEquals(new int[]{0, 2}, a.questionGenerator.questions.get(texts.indexOf("Part of speech of Good")).correctOptions);
    }
}
