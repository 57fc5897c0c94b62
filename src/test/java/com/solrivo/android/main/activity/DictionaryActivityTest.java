/*
 * Drives DictionaryActivity under Robolectric through its visible controls and checks the results
 * in views, toasts, started intents, preferences and the database. The static helpers find a view
 * by its text or class, answer dialogs, run SQL, search a word, tap drawer rows and reach the add
 * sheet and history footer; the other test classes use several of them. Each case starts a new
 * screen through AppDriver.startDictionary, and asynchronous work is awaited with
 * AppDriver.waitFor on a condition rather than a fixed delay.
 */
package com.solrivo.android.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.controller.SearchFragment;
import app.tasks.BackgroundTask;
import database.DatabaseHelper;
import model.CachedWord;
import model.PendingWord;
import spans.WordClickSpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    /** The shared database helper outlives a test; the next test's app must open its own. */
    @Before
    public void closeTheDatabaseOfAnEarlierTest() {
        try {
            DatabaseHelper.getInstance(null).close();
        } catch (Exception none) {
        }
    }

    /** The visible text view showing exactly text under root, or null. */
    static TextView find(View root, String text) {
        // Hidden or gone subtrees are skipped whole, so a matching label under an invisible parent
        // is never returned. The search is depth-first and returns the first match in child order;
        // the text must match exactly, case included.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view of the given class, root included; unlike find, it
     * also looks inside views that are not visible.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** In the dialog shown, taps the item, then the button. */
    static void choose(String item, String button) {
        // Lets the dialog opened by the previous click be shown before the latest dialog is read.
        AppDriver.waitFor(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (item != null) {
            // An item below the dialog's fold, as the list would show it once scrolled to.
            android.widget.ListView list = first(dialog, android.widget.ListView.class);
            // When the item is not among the rows the list has drawn, the adapter's rows are built
            // one index at a time until one shows exactly the item's text.
            View row = find(dialog, item);
            for (int i = 0; row == null; i++) {
                row = list.getAdapter().getView(i, null, list);
                if (!((TextView) row).getText().toString().equals(item)) row = null;
            }
            row.performClick();
        }
        // The button is matched by its exact shown text, such as OK or CANCEL, in the same dialog.
        find(dialog, button).performClick();
        AppDriver.waitFor(() -> true);
    }

    static String query(DictionaryActivity activity, String sql) {
        // Returns column 0 of the first row as a string, or null when the query finds no row; the
        // cursor is closed in both cases.
        Cursor cursor = activity.database.rawQuery(sql);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    /** Types the word into the search box and taps the search icon; waits for its card and history row. */
    static void search(DictionaryActivity activity, String word) {
        // The search icon is taken by position, as child 2 of the search layout, so every caller
        // depends on that child order.
        activity.searchBox.setText(word);
        ((ViewGroup) activity.findViewById(R.id.search_layout)).getChildAt(2).performClick();
        // The history check uses like, which SQLite matches without regard to case for ASCII
        // letters, so a typed Eat matches a stored eat. The word is placed into the SQL as it is,
        // so it must not contain a quote.
        AppDriver.waitFor(() -> activity.searchFragment.resultAdapter.currentWord != null
                && word.equalsIgnoreCase(activity.searchFragment.resultAdapter.currentWordText())
                && query(activity, "select word from wn_history_new where word like '" + word + "'") != null);
    }

    /** Opens the drawer and taps its row (the drawer's slide needs frames Robolectric does not draw). */
    static void tapDrawerRow(DictionaryActivity activity, String text) {
        activity.findViewById(R.id.top_right).performClick();
        ViewGroup list = activity.findViewById(R.id.drawer_list);
        // Room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Laying the list out at 800 by 4000 makes it create child views for its rows; before a
        // layout pass it has none to click.
        list.layout(0, 0, 800, 4000);
        // Every row whose description label equals the text is clicked, so a duplicate label is
        // clicked twice; rows without a description view are passed over.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.description);
            if (label != null && label.getText().toString().equals(text)) list.getChildAt(i).performClick();
        }
        AppDriver.waitFor(() -> true);
    }

    /**
     * The add-or-edit sheet is reached only through its drawer row; the activity's addWordView
     * field is returned as the sheet.
     */
    static View openAddSheet(DictionaryActivity activity) {
        tapDrawerRow(activity, "Add or edit a word");
        return activity.addWordView;
    }

    static View footerCell(View footer, int icon) {
        // The clickable cell is the icon's parent. Callers pass an icon id: icon_1 opens the
        // sessions dialog, icon_2 the sort dialog and icon_3 the range dialog.
        return (View) footer.findViewById(icon).getParent();
    }

    @Test
    public void tabsFollowTheSavedOrderAndTheHomePageIsShown() {
        // With k97 set to 6:5:4:3:2:1:0 before start, the strip lists the titles in the order
        // asserted below, and the Home page is selected at pager index 6.
        PrefUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "k97", "6:5:4:3:2:1:0");
        DictionaryActivity activity = AppDriver.startDictionary();
        ViewGroup tabs = (ViewGroup) activity.tabStrip.getChildAt(0);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals("[Scan, Word of the day, Favourite, History, Important, Dictionary, Home]", titles.toString());
        assertEquals(6, activity.viewPager.getCurrentItem());
        assertTrue(activity.searchFragment.isVisible());
        // Tapping strip child 0 moves the pager to item 0 and resumes the scan fragment.
        tabs.getChildAt(0).performClick();
        AppDriver.waitFor(() -> activity.scanTabFragment != null && activity.scanTabFragment.isResumed());
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void scrollingTheHomeListSlidesTheTabStripAwayAndHidesTheFab() {
        DictionaryActivity activity = AppDriver.startDictionary();
        SearchFragment home = activity.searchFragment;
        AppDriver.waitFor(() -> home.fab.getVisibility() == View.VISIBLE);
        // Scrolling down 30 pixels moves the tab strip up by the same 30 and hides the fab.
        // Scrolling back 30 restores both, so the strip follows the scroll one to one over this
        // range.
        home.recyclerView.scrollBy(0, 30);
        assertEquals(-30f, activity.tabStrip.getTranslationY(), 0f);
        assertEquals(View.INVISIBLE, home.fab.getVisibility());
        home.recyclerView.scrollBy(0, -30);
        assertEquals(0f, activity.tabStrip.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, home.fab.getVisibility());
    }

    @Test
    public void historyFooterDialogsSortTheListAndSetACustomRange() {
        DictionaryActivity activity = AppDriver.startDictionary();
        search(activity, "Eat");
        search(activity, "Book");
        activity.viewPager.setCurrentItem(DictionaryActivity.sessionHistoryPosition);
        // Waiting until the adapter holds an item at index 2 keeps the footer steps from starting
        // before the history list has loaded.
        AppDriver.waitFor(() -> activity.sessionHistoryFragment.adapter != null && activity.sessionHistoryFragment.adapter.getItemAt(2) != null);
        View footer = activity.sessionHistoryFragment.quickReturnFooter;

        // CANCEL leaves the sort label at Time Desc, so a dismissed dialog changes nothing. OK
        // with Word Asc re-sorts the list, putting Book at index 1.
        footerCell(footer, R.id.icon_2).performClick();
        choose("Word Desc", "CANCEL");
        assertEquals("Time Desc", ((TextView) footer.findViewById(R.id.text_2)).getText().toString());
        footerCell(footer, R.id.icon_2).performClick();
        choose("Word Asc", "OK");
        AppDriver.waitFor(() -> "Book".equals(activity.sessionHistoryFragment.adapter.getItemAt(1).word));
        assertEquals("Word Asc", ((TextView) footer.findViewById(R.id.text_2)).getText().toString());

        footerCell(footer, R.id.icon_3).performClick();
        choose("Custom range", "OK");
        // A from date one day after the to date is refused with a toast, and the range label is
        // not changed.
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) dates.findViewById(R.id.date_from)).updateDate(2001, 0, 2);
        ((DatePicker) dates.findViewById(R.id.date_to)).updateDate(2001, 0, 1);
        choose(null, "OK");
        assertTrue(ShadowToast.showedToast("Invalid time range, end date less than start date!!"));
        // Reopening the dialog and accepting the dates as the pickers then hold them sets the
        // Custom range label.
        footerCell(footer, R.id.icon_3).performClick();
        choose("Custom range", "OK");
        choose(null, "OK");
        assertEquals("Custom range", ((TextView) footer.findViewById(R.id.text_3)).getText().toString());
    }

    @Test
    public void sessionsDialogListsTheSearchSessionsAndShowsTheChosenOne() {
        DictionaryActivity activity = AppDriver.startDictionary();
        search(activity, "Eat");
        activity.database.execute("insert into bsession (word, ins_time) values ('Animals', 1)");
        search(activity, "Dog");
        activity.viewPager.setCurrentItem(DictionaryActivity.sessionHistoryPosition);
        AppDriver.waitFor(() -> activity.sessionHistoryFragment.adapter != null && activity.sessionHistoryFragment.adapter.getItemAt(2) != null);
        footerCell(activity.sessionHistoryFragment.quickReturnFooter, R.id.icon_1).performClick();
        choose("Animals", "OK");
        // After choosing Animals, the list holds Dog at index 1 and nothing at index 2, so Eat,
        // searched before the session row was inserted, is left out.
        AppDriver.waitFor(() -> activity.sessionHistoryFragment.adapter.getItemAt(2) == null);
        assertEquals("Dog", activity.sessionHistoryFragment.adapter.getItemAt(1).word);
    }

    @Test
    public void typingAKnownWordInTheAddSheetFillsItsMeaningAndOffersUpdate() {
        DictionaryActivity activity = AppDriver.startDictionary();
        View sheet = openAddSheet(activity);
        EditText word = sheet.findViewById(R.id.et_word);
        EditText meaning = sheet.findViewById(R.id.et_meaning);
        word.setText("Eat");
        // A known word fills the meaning from the dictionary, enables Update and leaves Add
        // disabled.
        AppDriver.waitFor(() -> meaning.length() > 0);
        assertEquals("စား (v.) to take food into the mouth", meaning.getText().toString());
        assertTrue(sheet.findViewById(R.id.tv_update).isEnabled());
        assertFalse(sheet.findViewById(R.id.tv_add).isEnabled());
        // A word of only whitespace clears the meaning at once, so no wait is needed.
        word.setText(" ");
        assertEquals("", meaning.getText().toString());
        // Zebra has no entry, so Add becomes enabled and Update disabled once the lookup is done.
        word.setText("Zebra");
        AppDriver.waitFor(() -> sheet.findViewById(R.id.tv_add).isEnabled());
        assertFalse(sheet.findViewById(R.id.tv_update).isEnabled());
    }

    @Test
    public void editingAFieldShowsItsClearIconAndMarksItAsTheEditedOne() {
        DictionaryActivity activity = AppDriver.startDictionary();
        View sheet = openAddSheet(activity);
        EditText word = sheet.findViewById(R.id.et_word);
        EditText meaning = sheet.findViewById(R.id.et_meaning);
        // Typing into a field shows its clear icon and sets its tag to TRUE while the other field
        // keeps FALSE; typing the word afterwards sets the word's tag too.
        meaning.setText("x");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.addUpdateclear_meaning).getVisibility());
        assertEquals(Boolean.TRUE, meaning.getTag());
        assertEquals(Boolean.FALSE, word.getTag());
        word.setText("Cat");
        assertEquals(Boolean.TRUE, word.getTag());
        // Tapping a Clear label hides the word field's clear icon.
        find(sheet, "Clear").performClick();
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.addUpdateclear_word).getVisibility());
    }

    @Test
    public void keyboardDoneInTheSheetSavesANewWordThatIsFoundAgain() {
        DictionaryActivity activity = AppDriver.startDictionary();
        View sheet = openAddSheet(activity);
        ((EditText) sheet.findViewById(R.id.et_word)).setText("Zebra");
        // Waiting until Update is disabled means the lookup of Zebra has finished and found no
        // entry before the meaning is typed.
        AppDriver.waitFor(() -> !sheet.findViewById(R.id.tv_update).isEnabled());
        EditText meaning = sheet.findViewById(R.id.et_meaning);
        meaning.setText("a striped animal");
        // The Done action on the meaning field saves the word with add_update=1, closes the sheet
        // and shows a toast; a later search then shows the saved meaning.
        meaning.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.waitFor(() -> "a striped animal".equals(query(activity, "select meaning from words where word='Zebra' and add_update=1")));
        assertFalse(activity.isSheetShowing());
        assertTrue(ShadowToast.showedToast("Zebra is added successfully"));
        activity.searchBox.setText("zebra");
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> activity.searchFragment.resultAdapter.currentWord != null
                && "a striped animal".equals(activity.searchFragment.resultAdapter.currentWord.detail));
    }

    @Test
    public void updatingAMeaningChangesTheWordListsAndTheShownWord() {
        DictionaryActivity activity = AppDriver.startDictionary();
        search(activity, "Eat");
        // addFavorite gives Eat a row in wn_lwp_new, and the search gave it one in wn_history_new,
        // so the update must reach both tables as well as words.
        AppUtils.addFavorite(activity.database, "Eat", "old");
        View sheet = openAddSheet(activity);
        ((EditText) sheet.findViewById(R.id.et_word)).setText("Eat");
        EditText meaning = sheet.findViewById(R.id.et_meaning);
        AppDriver.waitFor(() -> meaning.length() > 0);
        meaning.setText("to have a meal");
        sheet.findViewById(R.id.tv_update).performClick();
        AppDriver.waitFor(() -> "to have a meal".equals(activity.searchFragment.resultAdapter.currentWord.detail));
        assertEquals("1", query(activity, "select add_update from words where word='Eat'"));
        assertEquals("to have a meal", query(activity, "select b_meaning from wn_history_new where word='Eat'"));
        assertEquals("to have a meal", query(activity, "select b_meaning from wn_lwp_new where word='Eat'"));
    }

    @Test
    public void updatingTheWordOfTheDayRebindsItsCard() {
        DictionaryActivity activity = AppDriver.startDictionary();
        String word = PrefUtils.getString(activity, "k44", null);
        // Running task 15 at once with the k44 word changes its meaning, and the card of type 1001
        // shows the new detail without a restart.
        new BackgroundTask("new meaning", word, activity, 15, true).run();
        AppDriver.waitFor(() -> "new meaning".equals(((CachedWord) activity.searchFragment.resultAdapter.findItemByType(1001)).detail));
    }

    @Test
    public void comingBackOnAnotherDayRenewsTheWordOfTheDayCard() {
        DictionaryActivity activity = AppDriver.startDictionary();
        // A k44_date that is not today's makes onRestart pick a new word, which replaces Stale;
        // the card of type 1001 then shows the new k44 and k45 values.
        PrefUtils.putString(activity, "k44", "Stale");
        PrefUtils.putString(activity, "k44_date", "old");
        activity.onRestart();
        AppDriver.waitFor(() -> ((CachedWord) activity.searchFragment.resultAdapter.findItemByType(1001)).text.equals(PrefUtils.getString(activity, "k44", null)));
        assertEquals(PrefUtils.getString(activity, "k45", null), ((CachedWord) activity.searchFragment.resultAdapter.findItemByType(1001)).detail);
        assertFalse("Stale".equals(PrefUtils.getString(activity, "k44", null)));
    }

    @Test
    public void reportingEditedWordsMailsThemToTheContact() {
        DictionaryActivity activity = AppDriver.startDictionary();
        // The edit is written straight into words with add_update=1. Sending the report builds a
        // SENDTO mailto intent whose text ends with the edited entry as word : meaning.
        activity.database.execute("update words set meaning='to have a meal', add_update=1 where word='Eat'");
        View sheet = openAddSheet(activity);
        ((EditText) sheet.findViewById(R.id.et_word)).setText("Eat");
        sheet.findViewById(R.id.tv_send_file).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + PrefUtils.CONTACT_EMAIL, mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Following word Eat with the application\nMyanmar Dictionary:"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Eat : to have a meal\n"));
    }

    @Test
    public void reloadTaskReadsTheShownListAgain() {
        DictionaryActivity activity = AppDriver.startDictionary();
        activity.viewPager.setCurrentItem(DictionaryActivity.favoritePosition);
        AppDriver.waitFor(() -> activity.favoriteFragment.adapter != null);
        // Cat is written to the database without going through the favourite list, so it appears
        // there only after the sheet's refresh reloads the shown list.
        AppUtils.addFavorite(activity.database, "Cat", "ကြောင်");
        openAddSheet(activity).findViewById(R.id.refresh).performClick();
        AppDriver.waitFor(() -> activity.favoriteFragment.adapter.getItemAt(1) != null);
        assertEquals("Cat", activity.favoriteFragment.adapter.getItemAt(1).word);
    }

    @Test
    public void readySpeechEnginesGetTheirLanguagesAndAFailureIsTold() {
        // With b32 set to 1 before start, both engines exist. After each reports SUCCESS, the
        // primary engine gets Locale.UK and the secondary gets language my; a later ERROR from the
        // primary shows a toast.
        PrefUtils.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "b32", 1);
        DictionaryActivity activity = AppDriver.startDictionary();
        shadowOf(activity.primaryTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.secondaryTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.waitFor(() -> shadowOf(activity.secondaryTts).getCurrentLanguage() != null && shadowOf(activity.primaryTts).getCurrentLanguage() != null);
        assertEquals(Locale.UK, shadowOf(activity.primaryTts).getCurrentLanguage());
        assertEquals("my", shadowOf(activity.secondaryTts).getCurrentLanguage().getLanguage());
        shadowOf(activity.primaryTts).getOnInitListener().onInit(TextToSpeech.ERROR);
        AppDriver.waitFor(() -> ShadowToast.showedToast("Text to speech is not available"));
    }

    @Test
    public void savingTheUserSettingStoresTheNameOrTheDefaultUser() {
        DictionaryActivity activity = AppDriver.startDictionary();
        // Task 10 stores the given name under userKey; with an empty name it stores the last path
        // segment of dataDir instead.
        new ActivityTask(10, new DbActivityHolder(activity), "Mya").run();
        assertEquals("Mya", PrefUtils.getString(activity, PrefUtils.userKey, null));
        new ActivityTask(10, new DbActivityHolder(activity), "").run();
        assertEquals(new File(activity.dataDir).getName(), PrefUtils.getString(activity, PrefUtils.userKey, null));
    }

    @Test
    public void typingInTheSearchBoxOffersWordsFromTheDictionary() {
        DictionaryActivity activity = AppDriver.startDictionary();
        // The box is focused before typing because the suggestion popup is checked as showing.
        // Typing bo puts Bolster first, and hous offers a word starting with House.
        activity.searchBox.requestFocus();
        activity.searchBox.setText("bo");
        AppDriver.waitFor(() -> activity.searchBox.isPopupShowing() && activity.suggestionAdapter.getCount() > 1);
        assertEquals("Bolster=to support or strengthen", activity.suggestionAdapter.getItem(0).toString());
        activity.searchBox.setText("hous");
        AppDriver.waitFor(() -> activity.suggestionAdapter.getCount() > 0 && activity.suggestionAdapter.getItem(0).toString().startsWith("House"));
    }

    @Test
    public void sheetLookupFallsBackToTheWordsOfThePhraseAndToMeanings() {
        DictionaryActivity activity = AppDriver.startDictionary();
        // blue moon has no entry, so the sheet falls back to Moon, a word of the phrase. A query
        // in the meanings' script is then found through the meanings, giving Dog, whose meaning
        // starts with that text.
        activity.showWordSheet("blue moon", activity.bottomSheet, activity.sheetDialog);
        AppDriver.waitFor(() -> activity.sheetDialog.isShowing());
        assertEquals("Moon", ((TextView) activity.bottomSheet.findViewById(R.id.word)).getText().toString());
        assertEquals("လ (n.) the body that goes round the earth and shines at night",
                ((TextView) activity.bottomSheet.findViewById(R.id.meaning)).getText().toString());
        activity.showWordSheet("ခွေး", activity.bottomSheet, activity.sheetDialog);
        AppDriver.waitFor(() -> "Dog".equals(((TextView) activity.bottomSheet.findViewById(R.id.word)).getText().toString()));
        assertTrue(((TextView) activity.bottomSheet.findViewById(R.id.meaning)).getText().toString().startsWith("ခွေး"));
    }

    @Test
    public void sheetFavouriteButtonAddsAndRemovesTheWordAndTellsTheFeed() {
        DictionaryActivity activity = AppDriver.startDictionary();
        ArrayList<Intent> told = new ArrayList<>();
        // Local broadcasts on this action are collected so they can be counted: one when the word
        // is added and one when it is removed, the second with favorite=false.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("com.example.favorite.component.updated"));
        activity.showWordSheet("Cat", activity.bottomSheet, activity.sheetDialog);
        View star = activity.bottomSheet.findViewById(R.id.favorite_icon);
        // The star's tag holds the favourite state, and each click is made only after the tag
        // shows the expected state.
        AppDriver.waitFor(() -> Boolean.FALSE.equals(star.getTag()));
        star.performClick();
        AppDriver.waitFor(() -> Boolean.TRUE.equals(star.getTag()));
        assertTrue(AppUtils.isFavorite(activity, "Cat"));
        assertTrue(ShadowToast.showedToast("\"Cat\" added to favorite"));
        star.performClick();
        AppDriver.waitFor(() -> Boolean.FALSE.equals(star.getTag()));
        assertFalse(AppUtils.isFavorite(activity, "Cat"));
        assertEquals(2, told.size());
        assertFalse(told.get(1).getBooleanExtra("favorite", true));
    }

    @Test
    public void theSheetSharesItsWord() {
        DictionaryActivity activity = AppDriver.startDictionary();
        activity.showWordSheet("Book", activity.bottomSheet, activity.sheetDialog);
        AppDriver.waitFor(() -> activity.sheetDialog.isShowing());
        // Sharing dismisses the sheet and starts a chooser that wraps a text intent holding the
        // word, a newline and its meaning.
        activity.bottomSheet.findViewById(R.id.share_word).performClick();
        AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Book\nစာအုပ် (n.) printed pages fixed together inside a cover", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void restoringAPendingWordWritesItOrClosesTheApp() throws Exception {
        DictionaryActivity activity = AppDriver.startDictionary();
        PendingWord pending = new PendingWord();
        pending.text = "Zebra";
        pending.extra = "a striped animal";
        // Task 12 with extra text writes that text to a file under dataDir named after the word.
        // With a null extra it shows a toast and finishes the activity.
        new ActivityTask(12, activity, pending).run();
        assertEquals("a striped animal", new String(java.nio.file.Files.readAllBytes(new File(activity.dataDir, "Zebra").toPath()), "UTF-8"));
        pending.extra = null;
        new ActivityTask(12, activity, pending).run();
        AppDriver.waitFor(() -> true);
        assertTrue(ShadowToast.showedToast("Please relaunch the app again"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressingAWordOfTheFeedOpensItsSheet() {
        DictionaryActivity activity = AppDriver.startDictionary();
        search(activity, "Milk");
        TextView meaning = find(activity.searchFragment.recyclerView, "နို့ (n.) the white drink that cows give");
        // The meaning text carries a WordClickSpan for each word; a long press on the span for
        // drink returns true and opens the sheet for drink.
        for (WordClickSpan span : ((Spanned) meaning.getText()).getSpans(0, meaning.length(), WordClickSpan.class)) {
            if (span.word.equals("drink")) assertTrue(span.onLongClick(meaning));
        }
        AppDriver.waitFor(() -> activity.sheetDialog.isShowing());
        assertEquals("drink", ((TextView) activity.bottomSheet.findViewById(R.id.word)).getText().toString());
        assertEquals("သောက် (v.) to take liquid into the mouth", ((TextView) activity.bottomSheet.findViewById(R.id.meaning)).getText().toString());
    }

    @Test
    public void voiceSearchOffersTheWordsHeardOrLooksUpTheBest() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        DictionaryActivity activity = AppDriver.startDictionary();
        Bundle heard = new Bundle();
        // Two heard words are scored 0.9 and 0.4. By default a dialog lists them with their
        // scores, and picking Milk searches it; with a17 true, Moon, the best score, is searched
        // directly.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.Arrays.asList("Moon", "Milk")));
        heard.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f, 0.4f});
        activity.findViewById(R.id.voice_search).performClick();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        View list = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        AppDriver.waitFor(() -> find(list, "Milk") != null);
        View row = (View) find(list, "Milk").getParent();
        assertEquals("0.4", ((TextView) row.findViewById(R.id.point)).getText().toString());
        row.performClick();
        AppDriver.waitFor(() -> "Milk".equals(activity.searchFragment.resultAdapter.currentWordText()));
        PrefUtils.putBoolean(activity, "a17", true);
        activity.findViewById(R.id.voice_search).performClick();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        AppDriver.waitFor(() -> "Moon".equals(activity.searchFragment.resultAdapter.currentWordText()));
    }

    @Test
    public void suggestionTypesAreARadioListWithSampleWords() {
        DictionaryActivity main = AppDriver.startDictionary();
        // Settings page 0 holds the suggestion_type row, which opens SuggestionTypeActivity.
        main.onSettingsClick(null);
        android.app.Activity settings = AppDriver.openNext();
        first(settings.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(0);
        AppDriver.waitFor(() -> settings.findViewById(R.id.suggestion_type) != null);
        settings.findViewById(R.id.suggestion_type).performClick();
        SuggestionTypeActivity types = (SuggestionTypeActivity) AppDriver.openNext();
        // The list is laid out only once item 3 shows its sample words, so the rows read below are
        // final.
        AppDriver.waitFor(() -> ((app.model.McqOption) types.adapter.items.get(3)).text.equals("Alphabetical: Go Good"));
        androidx.recyclerview.widget.RecyclerView list = first(types.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Uses the same 800 by 4000 layout as tapDrawerRow, so every row exists as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        assertTrue(((android.widget.Checkable) list.getChildAt(2).findViewById(R.id.radio)).isChecked());
        assertEquals("A to Z", ((TextView) list.getChildAt(3).findViewById(R.id.type_name)).getText().toString());
        // Clicking child 4 stores 3 under b12 and closes the screen.
        list.getChildAt(4).performClick();
        assertEquals(3, PrefUtils.getInt(main, "b12", 1));
        assertTrue(types.isFinishing());
    }
}
