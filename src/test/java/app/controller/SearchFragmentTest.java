/*
 * Robolectric tests for the dictionary's home tab: they start the activity through AppDriver, wait
 * for the feed adapter to hold its cards, then drive the search box, feed rows, header buttons,
 * MCQ card, order strip and action button, and check views, preferences, database tables,
 * clipboard, toasts and started intents. The helpers lookUp, row and indexOf all assume start()
 * has already filled the activity and home fields. Since the feed fills in the background, every
 * test waits on AppDriver.waitFor before reading adapter state. The @Before step closes the shared
 * DatabaseHelper handle so that each test's activity opens its own.
 */
package app.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.drag.DragData;
import database.DatabaseHelper;
import app.ui.BanglaViewHolder;
import app.ui.CategoryRowHolder;
import app.ui.DetailViewHolder2;
import app.ui.FragmentViewHolder;
import app.ui.ListItemViewHolder;
import app.ui.MeaningHolder;
import app.ui.TextViewHolder;
import model.CachedWord;
import model.ListItem;
import model.McqItem;
import spans.WordClickSpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its cards, and a word's entry in the feed (SearchFragment + WordFeedAdapter). */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * The application context shared by every test, for preferences, the clipboard and system
     * services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned on each start(), so it always holds the most recently started activity.
     */
    private DictionaryActivity activity;
    private SearchFragment home;

    /**
     * DatabaseHelper is a singleton, so a handle left open by the previous test would outlive it.
     * Any exception is swallowed so that the first test, or a run with nothing open, still
     * proceeds.
     */
    @Before
    public void closeTheDatabaseOfAnEarlierTest() {
        try {
            DatabaseHelper.getInstance(app).db.close();
        } catch (Exception none) {
        }
    }

    /**
     * Returns only once item types 1001 and 1003 both appear in the feed, which the card tests
     * read as the word-of-the-day and quote cards. Tests that call it a second time get a fresh
     * activity and fragment.
     */
    private void start() {
        activity = AppDriver.startDictionary();
        home = activity.searchFragment;
        AppDriver.waitFor(() -> home.resultAdapter.indexOfType(1001) != -1 && home.resultAdapter.indexOfType(1003) != -1);
    }

    /** Types the word and presses Go; returns once its entry is filled. */
    private void lookUp(String word) {
        // Focus comes first so that Go acts on the search box as a user would leave it.
        activity.searchBox.requestFocus();
        activity.searchBox.setText(word);
        activity.onGoClick(null);
        // Both conditions are needed: the current word can change before the entry rows arrive,
        // and type 0 (the section headers) shows that the entry is in the list.
        AppDriver.waitFor(() -> word.equals(home.resultAdapter.currentWordText()) && home.resultAdapter.indexOfType(0) != -1);
    }

    /**
     * Adapter positions run one ahead of visibleItems indices, so visibleItems index 0 is adapter
     * position 1. Scrolling first makes RecyclerView lay out and bind that position, since
     * findViewHolderForAdapterPosition returns null for rows that are off screen.
     */
    private RecyclerView.ViewHolder row(int index) {
        home.recyclerView.scrollToPosition(index + 1);
        AppDriver.waitFor(() -> home.recyclerView.findViewHolderForAdapterPosition(index + 1) != null);
        return home.recyclerView.findViewHolderForAdapterPosition(index + 1);
    }

    /**
     * Returns the first visibleItems index whose type and CachedWord text both match, or -1. The
     * cast to CachedWord runs only after the type matches, so rows of other classes are skipped
     * safely.
     */
    private int indexOf(int type, String text) {
        ArrayList items = home.resultAdapter.visibleItems;
        for (int i = 0; i < items.size(); i++) {
            if (((ListItem) items.get(i)).type == type && text.equals(((CachedWord) items.get(i)).text)) return i;
        }
        return -1;
    }

    private String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * The entry's header is at visibleItems index 0 and binds to a MeaningHolder.
     */
    private MeaningHolder header() {
        return (MeaningHolder) row(0);
    }

    /**
     * Returns the clickable span attached to that exact word in the view's text, or null if none
     * matches.
     */
    private static WordClickSpan span(TextView view, String word) {
        for (WordClickSpan span : ((Spanned) view.getText()).getSpans(0, view.length(), WordClickSpan.class)) {
            if (span.word.equals(word)) return span;
        }
        return null;
    }

    /**
     * Pops the next intent that the application shadow recorded as started, so each call consumes
     * one intent.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeTabOpensWithItsCards() {
        start();
        assertEquals(DictionaryActivity.searchPosition, activity.viewPager.getCurrentItem());
        // A type of 1000 or more marks a card rather than a word-entry row, so the first visible
        // item must be a card.
        assertTrue(((ListItem) home.resultAdapter.visibleItems.get(0)).type >= 1000);
        assertEquals(View.GONE, home.notFoundView.getVisibility());
    }

    @Test
    public void wordOfTheDayCardShowsTheStoredWordAndMeaning() {
        start();
        // The word stored under "k44" is what the card must show; its meaning is looked up again
        // from the same database.
        String word = PrefUtils.getString(app, "k44", null);
        RecyclerView.ViewHolder card = row(home.resultAdapter.indexOfType(1001));
        assertEquals("Word of the Day", text(card, R.id.title));
        assertEquals(word, text(card, R.id.bangla));
        assertEquals(AppUtils.getMeaning(home.database, word), text(card, R.id.text));
    }

    @Test
    public void quoteCardShowsTheQuoteOfTheDay() {
        start();
        RecyclerView.ViewHolder card = row(home.resultAdapter.indexOfType(1003));
        assertEquals("Quote of the Day", text(card, R.id.title));
        assertEquals(PrefUtils.getString(app, "b2", null), text(card, R.id.bangla));
        assertEquals(PrefUtils.getString(app, "b3", ""), text(card, R.id.text));
    }

    @Test
    public void historyCardShowsAWordLookedUpOnThisDay() {
        start();
        // Before any lookup the history card (type 1007) is absent. It appears only after a
        // restart, once the history table contains the word.
        assertEquals(-1, home.resultAdapter.indexOfType(1007));
        lookUp("Big");
        AppDriver.waitFor(() -> AppUtils.containsWord(home.database, "Big", "wn_history_new"));
        activity = AppDriver.startDictionary();
        home = activity.searchFragment;
        AppDriver.waitFor(() -> home.resultAdapter.indexOfType(1007) != -1);
        RecyclerView.ViewHolder card = row(home.resultAdapter.indexOfType(1007));
        assertEquals("History of the Day", text(card, R.id.title));
        assertEquals("Big", text(card, R.id.bangla));
        // The card's text is a date: two digits, dash, two digits, dash, four digits.
        assertTrue(text(card, R.id.text).matches("\\d\\d-\\d\\d-\\d{4}"));
    }

    @Test
    public void mcqCardShowsAQuestionWithFourDifferentOptions() {
        start();
        // The question loads after the card exists, so the test waits until it is set.
        AppDriver.waitFor(() -> home.resultAdapter.findMcqItem().question != null);
        CategoryRowHolder card = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        McqItem item = home.resultAdapter.findMcqItem();
        assertEquals(item.question.text, card.questionView.getText().toString());
        // Collecting the four option texts into a set means a size of 4 proves that no two options
        // are the same.
        java.util.HashSet<String> options = new java.util.HashSet<>();
        for (TextView option : card.optionTexts) options.add(option.getText().toString());
        assertEquals(4, options.size());
        // correctOptions[0] indexes the option that must show the question word's own meaning.
        assertEquals(AppUtils.getMeaning(home.database, item.question.text), card.optionTexts[item.question.correctOptions[0]].getText().toString());
        assertEquals("0", card.scoreView.getText().toString());
    }

    @Test
    public void tappingAnOptionRowChecksItUntilTheQuestionIsAnswered() {
        start();
        AppDriver.waitFor(() -> home.resultAdapter.findMcqItem().question != null);
        CategoryRowHolder card = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        // The second option row is index 1, so both the button and the model's option 1 must now
        // be checked.
        card.itemView.findViewById(R.id.mcq_linear2).performClick();
        assertTrue(card.optionButtons[1].isChecked());
        assertTrue(home.resultAdapter.findMcqItem().question.options.get(1).checked);
        card.itemView.findViewById(R.id.id_done).performClick();
        AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Answer is"));
        // The row is fetched again because answering rebinds the card, and the earlier holder may
        // no longer be the one on screen.
        CategoryRowHolder answered = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        answered.itemView.findViewById(R.id.mcq_linear3).performClick();
        AppDriver.waitFor(() -> "Sorry you already tried this question".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(answered.optionButtons[2].isChecked());
    }

    @Test
    public void doneChecksTheAnswerCountsItAndShowsTheRightOption() {
        start();
        AppDriver.waitFor(() -> home.resultAdapter.findMcqItem().question != null);
        CategoryRowHolder card = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        int right = home.resultAdapter.findMcqItem().question.correctOptions[0];
        // Maps the correct option index to its row id; for example, right = 2 clicks mcq_linear3.
        card.itemView.findViewById(new int[]{R.id.mcq_linear1, R.id.mcq_linear2, R.id.mcq_linear3, R.id.mcq_linear4}[right]).performClick();
        card.itemView.findViewById(R.id.id_done).performClick();
        AppDriver.waitFor(() -> "Answer is correct".equals(ShadowToast.getTextOfLatestToast()));
        // The "k81" preference counts correct answers, so it goes from 0 to 1.
        assertEquals(1, PrefUtils.getInt(app, "k81", 0));
        CategoryRowHolder shown = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        AppDriver.waitFor(() -> shown.answerIcons[right].getVisibility() == View.VISIBLE);
        assertEquals("1", shown.scoreView.getText().toString());
        // The chosen option indexes are stored with a trailing comma; for example, option 2 is
        // saved as "2,".
        assertEquals(right + ",", AppUtils.queryString(home.database, "select answers from mcq_answers"));
    }

    @Test
    public void checkingEveryOptionIsAWrongAnswer() {
        start();
        AppDriver.waitFor(() -> home.resultAdapter.findMcqItem().question != null);
        CategoryRowHolder card = (CategoryRowHolder) row(home.resultAdapter.indexOfType(1004));
        // Every option row gets clicked, leaving all four checked, and the answer counts as wrong.
        for (int id : new int[]{R.id.mcq_linear1, R.id.mcq_linear2, R.id.mcq_linear3, R.id.mcq_linear4}) card.itemView.findViewById(id).performClick();
        card.itemView.findViewById(R.id.id_done).performClick();
        AppDriver.waitFor(() -> "Answer is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong answer leaves the "k81" counter at its default of 0.
        assertEquals(0, PrefUtils.getInt(app, "k81", 0));
    }

    @Test
    public void promoCardsFollowTheSettingsAndTheCopiedText() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Big"));
        start();
        assertNotEquals(-1, home.resultAdapter.indexOfType(1006));
        assertEquals(-1, home.resultAdapter.indexOfType(1000));
        // The type-1005 card resolves the copied word into "word : meaning" text, and the test
        // then expects it at the top of the feed.
        AppDriver.waitFor(() -> ((CachedWord) home.resultAdapter.findItemByType(1005)).text.equals("Big : ကြီး (adj.) large in size"));
        assertEquals(0, home.resultAdapter.indexOfType(1005));
        // Running a SearchTask directly must not overwrite the clipboard card's text.
        new SearchTask(home, 7).run();
        assertEquals("Big : ကြီး (adj.) large in size", ((CachedWord) home.resultAdapter.findItemByType(1005)).text);
        // With "k108" set and "b26" cleared, a restart drops both the 1006 and the 1005 card.
        PrefUtils.putBoolean(app, "k108", true);
        PrefUtils.putBoolean(app, "b26", false);
        start();
        assertEquals(-1, home.resultAdapter.indexOfType(1006));
        assertEquals(-1, home.resultAdapter.indexOfType(1005));
    }

    @Test
    public void downloadCardShowsOnlyWhileTheAppIsNotPaidFor() {
        start();
        int card = home.resultAdapter.indexOfType(1002);
        assertEquals("ADS | Download full version", text(row(card), R.id.text));
        // After a reported purchase, a fresh start omits the download card (type 1002).
        AppDriver.reportPurchase(activity);
        start();
        assertEquals(-1, home.resultAdapter.indexOfType(1002));
    }

    @Test
    public void theKeyboardSearchActionLooksTheWordUp() {
        start();
        // The padded text shows that the keyboard action trims it to "Good" before the lookup.
        activity.searchBox.setText(" Good ");
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> home.resultAdapter.currentWord != null && home.resultAdapter.indexOfType(0) != -1);
        assertEquals("Good", home.resultAdapter.currentWord.headword);
        assertEquals("Good", text(header(), R.id.text));
    }

    @Test
    public void aChosenWordShowsItsFullEntry() {
        start();
        lookUp("Good");
        // Each visible item is rendered as "type:text", with an empty text for items that are not
        // CachedWord, so the whole entry layout is checked in order.
        ArrayList<String> shown = new ArrayList<>();
        for (Object item : home.resultAdapter.visibleItems) {
            shown.add(((ListItem) item).type + ":" + (item instanceof CachedWord ? ((CachedWord) item).text : ""));
        }
        assertEquals("[4:Good, 0:Translation, 10:ကောင်း (adj.) of high quality; right, 1:English, 5:Noun, 15:something that helps or is right,"
                + " 5:Adjective, 17:of high quality, 17:right or kind, 2:Synonyms, 20:Fine, 20:Nice, 20:Kind, 3:Antonyms, 21:Harm, 21:Bad]", shown.toString());
        DetailViewHolder2 sense = (DetailViewHolder2) row(indexOf(17, "of high quality"));
        // Senses are numbered within their section, so "right or kind", the next type-17 row,
        // shows "2".
        assertEquals("1", sense.numberingView.getText().toString());
        // The examples are bullet-prefixed and joined by newlines.
        assertEquals("\u2022 a good book\n\u2022 She is a good teacher.", sense.exampleView.getText().toString());
        assertEquals("[Fine, Nice]", sense.synonymsView.getText().toString());
        assertEquals("[Bad]", sense.antonymsView.getText().toString());
        assertEquals("2", ((DetailViewHolder2) row(indexOf(17, "right or kind"))).numberingView.getText().toString());
        assertEquals("Adjective", text(row(indexOf(5, "Adjective")), R.id.text));
    }

    @Test
    public void aViewedWordIsRecordedInHistoryNavigationAndTheLauncherShortcut() {
        start();
        lookUp("Love");
        // Index 0 of WordHistory.d holds the newest word, and position a is 0 after a new lookup.
        AppDriver.waitFor(() -> "Love".equals(WordHistory.getInstance().d.get(0)));
        assertEquals(0, WordHistory.getInstance().a);
        assertTrue(AppUtils.containsWord(home.database, "Love", "wn_history_new"));
        assertTrue(home.database.recentWords.contains("Love"));
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // A single dynamic launcher shortcut is kept, labelled "word-meaning".
        assertEquals("Love-ချစ် (v.) to like someone very much", shortcuts.getDynamicShortcuts().get(0).getShortLabel().toString());
        assertEquals(1, shortcuts.getDynamicShortcuts().size());
    }

    @Test
    public void theHistoryTabListsAWordOnceItIsLookedUp() {
        start();
        lookUp("Come");
        // The history tab's adapter holds the looked-up word at position 1.
        AppDriver.waitFor(() -> activity.sessionHistoryFragment.adapter.getItemCount() > 0
                && "Come".equals(activity.sessionHistoryFragment.adapter.getItemAt(1).word));
    }

    @Test
    public void tappingAWordInTheEntryOpensThatWord() {
        start();
        lookUp("Big");
        TextViewHolder antonym = (TextViewHolder) row(indexOf(21, "Small"));
        // Clicking the span opens the word. The wait also requires a type-3 row, so the new entry
        // must be fully built before its header is read.
        span(antonym.textView, "Small").onClick(antonym.textView);
        AppDriver.waitFor(() -> "Small".equals(home.resultAdapter.currentWordText()) && home.resultAdapter.indexOfType(3) != -1);
        assertEquals("ငယ် (adj.) little in size", text(header(), R.id.bangla));
    }

    @Test
    public void backAndForwardStepThroughTheLookedUpWords() {
        start();
        lookUp("Go");
        AppDriver.waitFor(() -> "Go".equals(WordHistory.getInstance().d.get(0)));
        lookUp("Come");
        AppDriver.waitFor(() -> "Come".equals(WordHistory.getInstance().d.get(0)));
        // Rebinding the type-4 header makes its buttons reflect the two-word history: back is
        // shown, and forward is hidden because the newest word is current.
        home.resultAdapter.rebindType(4);
        MeaningHolder header = header();
        assertEquals(View.VISIBLE, header.backwardButton.getVisibility());
        assertEquals(View.INVISIBLE, header.forwardButton.getVisibility());
        // Going back makes forward visible; going forward again returns to the newest word and
        // hides forward.
        header.backwardButton.performClick();
        AppDriver.waitFor(() -> "Go".equals(home.resultAdapter.currentWordText()) && home.resultAdapter.indexOfType(0) != -1);
        assertEquals(View.VISIBLE, header().forwardButton.getVisibility());
        header().forwardButton.performClick();
        AppDriver.waitFor(() -> "Come".equals(home.resultAdapter.currentWordText()) && home.resultAdapter.indexOfType(0) != -1);
        assertEquals(View.INVISIBLE, header().forwardButton.getVisibility());
    }

    @Test
    public void sectionsCollapseExpandAndShowMoreOrLess() {
        start();
        lookUp("Big");
        // Collapsing and then expanding a section must restore the same item count.
        int count = home.resultAdapter.visibleItems.size();
        row(indexOf(0, "Translation")).itemView.performClick();
        assertEquals(-1, home.resultAdapter.indexOfType(10));
        row(indexOf(0, "Translation")).itemView.performClick();
        assertEquals(count, home.resultAdapter.visibleItems.size());
        // Re-expanding puts the type-10 translation row directly after its header.
        assertEquals(indexOf(0, "Translation") + 1, home.resultAdapter.indexOfType(10));
        int more = indexOf(6, "Show More...");
        assertEquals("Bulky", ((CachedWord) home.resultAdapter.visibleItems.get(more - 1)).text);
        // Show More is replaced in place by three extra rows, starting with "Grand", followed by
        // Show Less at more + 3. Show Less reverses this.
        row(more).itemView.performClick();
        assertEquals("Grand", ((CachedWord) home.resultAdapter.visibleItems.get(more)).text);
        assertEquals(more + 3, indexOf(7, "Show Less..."));
        row(more + 3).itemView.performClick();
        assertEquals(more, indexOf(6, "Show More..."));
        assertEquals(count, home.resultAdapter.visibleItems.size());
    }

    @Test
    public void theSectionGearOpensItsDisplaySettings() {
        start();
        lookUp("Big");
        row(indexOf(2, "Synonyms")).itemView.findViewById(R.id.basic_toggle_settings).performClick();
        // The gear opens ActivitySettings for a result, on tab 1 with layout_id 26 and request
        // code 103.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(ActivitySettings.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("tab", 0));
        assertEquals(26, intent.getIntExtra("layout_id", 0));
        assertEquals(103, started.requestCode);
    }

    @Test
    public void copyPutsTheMeaningOnTheClipboard() {
        start();
        lookUp("Eat");
        header().copyButton.performClick();
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("စား (v.) to take food into the mouth", clip.getItemAt(0).getText().toString());
        AppDriver.waitFor(() -> "Meaning copied".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void speakSaysTheWordOrTheMeaning() {
        start();
        lookUp("Eat");
        header().volumeButton.performClick();
        // The word goes to the primary TTS engine and the meaning to the secondary one; both share
        // the "dead_end" utterance id.
        assertEquals("Eat", shadowOf(activity.primaryTts).getLastSpokenText());
        header().volumeMeaningButton.performClick();
        assertEquals("စား (v.) to take food into the mouth", shadowOf(activity.secondaryTts).getLastSpokenText());
        assertEquals("dead_end", activity.ttsParams.get("utteranceId"));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheWord() {
        start();
        lookUp("Water");
        // Each click toggles the favourite: the first adds the word to the wn_lwp_new table and
        // the favourites tab, and the second removes it.
        header().favoriteIcon.performClick();
        AppDriver.waitFor(() -> home.resultAdapter.currentWord.favorite);
        assertTrue(AppUtils.containsWord(home.database, "Water", "wn_lwp_new"));
        assertEquals("\"Water\" added to favorite", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> activity.favoriteFragment.adapter.getItemAt(1) != null && "Water".equals(activity.favoriteFragment.adapter.getItemAt(1).word));
        header().favoriteIcon.performClick();
        AppDriver.waitFor(() -> !home.resultAdapter.currentWord.favorite);
        assertFalse(AppUtils.containsWord(home.database, "Water", "wn_lwp_new"));
    }

    @Test
    public void longPressingTheWordSearchesTheWebForItsDefinition() {
        start();
        lookUp("Read");
        // A long press fires an ACTION_WEB_SEARCH intent whose query is "define " plus the word.
        header().textView.performLongClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
        assertEquals("define Read", intent.getStringExtra("query"));
    }

    @Test
    public void aFavouriteAddedElsewhereReachesTheShownWord() {
        start();
        lookUp("Write");
        // The favourite is written straight to the database, then announced by local broadcast.
        // Only the broadcast makes the shown word's flag update.
        AppUtils.addFavorite(home.database, "Write", "ရေး");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.example.favorite.component.updated").putExtra("word", "Write"));
        AppDriver.waitFor(() -> home.resultAdapter.currentWord.favorite);
    }

    @Test
    public void anUnknownWordShowsTheNotFoundPanelWithItsActions() {
        start();
        // The double space shows that the query is split into the chips "blue" and "sky" with no
        // empty chip, while the actions rejoin the words with one space.
        activity.searchBox.setText("blue  sky");
        activity.onGoClick(null);
        AppDriver.waitFor(() -> home.notFoundView.getVisibility() == View.VISIBLE);
        assertEquals(0, home.resultAdapter.visibleItems.size());
        StringBuilder shown = new StringBuilder();
        for (View chip : home.notFoundView.getTouchables()) shown.append(((TextView) chip).getText()).append('|');
        assertEquals("blue|sky|Speak|Web Search|Edit to Search|Translate Sentence|", shown.toString());
        // Touchable indexes follow the chip order checked above: 3 is Web Search, 4 is Edit to
        // Search and 5 is Translate Sentence.
        home.notFoundView.getTouchables().get(3).performClick();
        assertEquals("blue sky", nextStarted().getStringExtra("query"));
        home.notFoundView.getTouchables().get(5).performClick();
        assertEquals("translate blue sky", nextStarted().getStringExtra("query"));
        home.notFoundView.getTouchables().get(4).performClick();
        assertEquals("blue sky", activity.searchBox.getText().toString());
    }

    @Test
    public void theOrderStripScrollsToASectionAndDraggingReordersTheEntry() {
        // Setting "a34" enables the order strip, which stays hidden until an entry is shown.
        PrefUtils.putBoolean(app, "a34", true);
        start();
        assertEquals(View.GONE, home.orderRecycler.getVisibility());
        lookUp("Big");
        assertEquals(View.VISIBLE, home.orderRecycler.getVisibility());
        AppDriver.waitFor(() -> home.orderRecycler.getChildCount() == 4);
        FragmentViewHolder synonyms = (FragmentViewHolder) home.orderRecycler.findViewHolderForAdapterPosition(2);
        assertEquals("S", text(synonyms, R.id.fragment_name));
        synonyms.itemView.performClick();
        AppDriver.waitFor(() -> true);
        // After a tap on the Synonyms chip, the first visible adapter position is the type-2 row's
        // index plus the one-position offset.
        assertEquals(home.resultAdapter.indexOfType(2) + 1,
                ((androidx.recyclerview.widget.LinearLayoutManager) home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // Dragging the fourth chip to (1, 1), near the strip's top-left, moves it first. The new
        // order is saved under "b57" as "3:0:1:2", and type 3 then moves up to index 1.
        DragData dragged = new DragData("A", home.orderAdapter.items.get(3));
        home.orderRecycler.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(dragged).build());
        home.orderRecycler.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(1).setY(1).setLocalState(dragged).build());
        assertEquals("3:0:1:2", PrefUtils.getString(app, "b57", null));
        AppDriver.waitFor(() -> home.resultAdapter.indexOfType(3) == 1);
    }

    @Test
    public void theActionButtonOpensTheMenuOrSearchesAsALongPressSwitchesIt() {
        start();
        AppDriver.waitFor(() -> home.fab.getVisibility() == View.VISIBLE);
        home.fab.performClick();
        // The drawer animates open, so the looper is advanced and the drawer's scroll computed
        // before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        assertTrue(activity.drawerLayout.isDrawerVisible(GravityCompat.END));
        activity.drawerLayout.closeDrawers();
        // A long press sets "k77", after which a plain click searches the box's text instead of
        // opening the drawer.
        home.fab.performLongClick();
        assertTrue(PrefUtils.getBoolean(app, "k77", false));
        AppDriver.waitFor(() -> "Action button is now search button".equals(ShadowToast.getTextOfLatestToast()));
        activity.searchBox.setText("House");
        home.fab.performClick();
        AppDriver.waitFor(() -> "House".equals(home.resultAdapter.currentWordText()));
    }

    @Test
    public void theNativeAdRowStaysHiddenWithoutAnAd() {
        start();
        ListItemViewHolder card = (ListItemViewHolder) row(home.resultAdapter.indexOfType(1001));
        // No ad has loaded, so the card's ad view stays GONE.
        assertEquals(View.GONE, card.adView.getVisibility());
    }

    @Test
    public void aFavouriteAddedFromTheWordSheetReloadsTheEntry() {
        start();
        lookUp("Big");
        BanglaViewHolder antonym = (BanglaViewHolder) row(indexOf(21, "Small"));
        // The word is held (LinkMovement): pressed and not let go.
        antonym.textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, antonym.textView.getTotalPaddingLeft() + 1, antonym.textView.getTotalPaddingTop() + 1, 0));
        // Time is advanced while the touch stays down, so the hold lasts long enough to open the
        // word sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.waitFor(() -> activity.sheetDialog.isShowing());
        activity.bottomSheet.findViewById(R.id.favorite_icon).performClick();
        // The sheet's favourite button both favourites the held word and loads its entry on the
        // home tab.
        AppDriver.waitFor(() -> "Small".equals(home.resultAdapter.currentWordText()) && home.resultAdapter.currentWord.favorite);
        assertTrue(AppUtils.containsWord(home.database, "Small", "wn_lwp_new"));
    }
}
