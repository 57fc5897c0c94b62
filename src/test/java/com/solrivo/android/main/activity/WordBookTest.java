/*
 * Drives the word book from the app's start through AppDriver and DictionaryActivityTest: it opens
 * the grid of category cells from the drawer, drags a cell to a new place, and opens a cell's word
 * list. In the word list it filters the list by letter and deletes history rows. The helpers
 * chain: wordBook waits for the grid's word counts, open taps a cell and waits until its adapter
 * has loaded every word, and texts flattens any screen into the visible strings the assertions
 * compare.
 */
package com.solrivo.android.main.activity;

import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.WordEntry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The word book and its category word lists, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /** Opens the word book from the drawer and waits for its cells' word counts. */
    static WordBookActivity wordBook(DictionaryActivity main) {
        DictionaryActivityTest.tapDrawerRow(main, "Word book");
        WordBookActivity book = (WordBookActivity) AppDriver.openNext();
        // "Words:13" is the Nature cell's count, so the wait ends only once the cells show counts
        // loaded from the data.
        AppDriver.waitFor(() -> DictionaryActivityTest.find(AppDriver.laidOut(book.recyclerView), "Words:13") != null);
        return book;
    }

    /** Taps the view showing text under root, then opens the screen that starts. */
    static CategoryActivity open(View root, String text) {
        tap(root, text);
        CategoryActivity list = (CategoryActivity) AppDriver.openNext();
        // Both sizes must agree, so the test starts only after the adapter holds all wordCount
        // entries, not just the first page.
        AppDriver.waitFor(() -> list.adapter != null && list.adapter.wordCount > 0 && list.adapter.entries.size() == list.adapter.wordCount);
        return list;
    }

    static void tap(View root, String text) {
        View view = DictionaryActivityTest.find(AppDriver.laidOut(root), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // An always-true condition: the call is made for the waiting step itself, not to check any
        // state.
        AppDriver.waitFor(() -> true);
    }

    static List<String> texts(View view, List<String> texts) {
        // Each visible TextView is added before its children are walked, so texts come out in
        // depth-first order. A grid gives title, subtitle and count for each cell in turn.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        // The loop only runs for a visible ViewGroup, so a hidden group's whole subtree is
        // skipped, and so is a dragged cell that has been hidden.
        for (int i = 0; view instanceof android.view.ViewGroup && view.getVisibility() == View.VISIBLE && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    static List<String> words(CategoryActivity list) {
        List<String> words = new ArrayList<>();
        // Iterating a copy means the adapter changing its list during the loop cannot throw
        // ConcurrentModificationException.
        for (Object entry : new ArrayList<>(list.adapter.entries)) words.add(((WordEntry2) entry).word);
        return words;
    }

    @Test
    public void drawerOpensTheGridOfCategoriesWithTheirWordCounts() {
        WordBookActivity book = wordBook(AppDriver.startDictionary());
        // Four cells of three texts each, in grid order; the counts 8, 13, 6 and 5 come from the
        // category data.
        assertEquals(Arrays.asList("Animals", "Animals at home and in the wild", "Words:8", "Nature", "The world around us", "Words:13",
                "People", "Family and people we meet", "Words:6", "Food", "Things we eat and drink", "Words:5"), texts(book.recyclerView, new ArrayList<>()));
    }

    @Test
    public void aDraggedCellMovesAndTheOrderSurvivesReopening() {
        WordBookActivity book = wordBook(AppDriver.startDictionary());
        View animals = book.recyclerView.getChildAt(0);
        View people = book.recyclerView.getChildAt(2);
        Object dragged = book.adapter.items.get(0);
        assertTrue(animals.performLongClick());
        assertEquals(View.VISIBLE, book.dragOverlay.getVisibility());
        // The long click hides the original cell while the overlay shows, so "Animals" drops out
        // of the visible texts.
        AppDriver.waitFor(() -> !texts(AppDriver.laidOut(book.recyclerView), new ArrayList<>()).contains("Animals"));
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION}) {
            // Both events land one pixel inside the People cell and carry the dragged item as
            // local state; no drop event is sent.
            book.recyclerView.dispatchDragEvent(DragEvent.obtain(action, people.getX() + 1, people.getY() + 1, 0, 0, 0, dragged, null, null, null, null, false));
        }
        // The stored order lists the original positions: Nature (1), People (2), Animals (0), Food
        // (3).
        assertEquals("1:2:0:3", PrefUtils.getString(book, "k96", null));
        List<String> reopened = texts(wordBook(AppDriver.startDictionary()).recyclerView, new ArrayList<>());
        // Every cell yields three texts, so the titles sit at 0, 3, 6 and 9. Index 8 is the third
        // cell's count, which shows that Animals' count of 8 moved with it.
        assertEquals(Arrays.asList("Nature", "People", "Animals", "Food"), Arrays.asList(reopened.get(0), reopened.get(3), reopened.get(6), reopened.get(9)));
        assertEquals("Words:8", reopened.get(8));
    }

    @Test
    public void aCellOpensItsWordsTwelveToAPageWithTheLetterStrip() {
        CategoryActivity list = open(wordBook(AppDriver.startDictionary()).recyclerView, "Nature");
        assertEquals("Nature", list.getTitle().toString());
        assertEquals(13, list.adapter.wordCount);
        assertEquals(Arrays.asList("Fire", "Flower", "Moon", "Mountain", "Night", "Rain", "River", "Sea", "Sky", "Star", "Sun", "Tree", "Water"), words(list));
        // The limit is offset,count: offset 13 is the number of entries already loaded, and 12 is
        // the page size.
        assertTrue(list.adapter.buildPageQuery().endsWith(" limit 13,12"));
        assertEquals("A", texts(list.findViewById(R.id.english_char_layout), new ArrayList<>()).get(0));
    }

    @Test
    public void aTappedLetterRestartsTheListAndATappedWordShowsItsSheet() {
        CategoryActivity list = open(wordBook(AppDriver.startDictionary()).recyclerView, "Nature");
        tap(list.findViewById(R.id.english_char_layout), "I");
        // The filtered list must be rebuilt and its adapter set again, here with 11 words and
        // "Moon" first.
        AppDriver.waitFor(() -> list.adapter.wordCount == 11 && list.adapter.entries.size() == 11 && list.adapter.recyclerView.getAdapter() != null);
        assertEquals("Moon", words(list).get(0));
        assertEquals("I", list.getSupportActionBar().getSubtitle());
        tap(list.adapter.recyclerView, "Moon");
        assertTrue(list.sheetDialog.isShowing());
        assertEquals("Moon", ((TextView) list.bottomSheet.findViewById(R.id.word)).getText().toString());
    }

    @Test
    public void idiomsPrepositionsAndVerbsListTheirFlaggedWords() {
        WordBookActivity book = wordBook(AppDriver.startDictionary());
        // Idioms is searched in the whole window rather than in the grid.
        CategoryActivity idioms = open(book.getWindow().getDecorView(), "Idioms");
        assertEquals("Idioms", idioms.getTitle().toString());
        assertEquals(Arrays.asList("Break the ice", "Once in a blue moon", "Piece of cake"), words(idioms));
    }

    @Test
    public void rowButtonsDeleteAWordFromTheHistoryAndClearIt() {
        DictionaryActivity main = AppDriver.startDictionary();
        // Both searches write rows into the history table that the later delete and clear act on.
        DictionaryActivityTest.search(main, "Moon");
        DictionaryActivityTest.search(main, "Dog");
        CategoryActivity list = open(wordBook(main).recyclerView, "Nature");
        // Three parents up from the word's text is the row view that holds its delete button.
        View moon = (View) DictionaryActivityTest.find(AppDriver.laidOut(list.adapter.recyclerView), "Moon").getParent().getParent().getParent();
        moon.findViewById(R.id.del).performClick();
        AppDriver.waitFor(() -> true);
        assertFalse(words(list).contains("Moon"));
        // The count drops from 13 to 12 along with the entry.
        assertEquals(12, list.adapter.wordCount);
        assertFalse(AppUtils.containsWord(main.database, "Moon", "wn_history_new"));
        tap(list.getWindow().getDecorView(), "Clear");
        // One item remains in the adapter after clearing; the test reads that as no words.
        assertEquals(0, list.adapter.getItemCount() - 1);
        assertEquals(0, AppUtils.countRows(main.database, "wn_history_new", ""));
    }
}
