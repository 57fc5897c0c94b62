/*
 * Drives the quotes screen opened from the drawer: the keyword groups of its expandable list, the
 * sort orders in its filter dialog, a favourite added from a quote's popup, quotes added and
 * updated through the add sheet, and its spoken closing words. open waits for the "life" group so
 * the list has loaded. expand, sortBy and save repeat the tap sequences the tests share, and
 * author reads the stored author straight from the quotes table to check what a save wrote.
 */
package com.solrivo.android.main.activity;

import android.widget.EditText;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The quotes screen, from its drawer row. */
@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {

    static QuotesActivity open() {
        QuotesActivity a = (QuotesActivity) AppDriver.openFromDrawer(AppDriver.startDictionary(), "Quotes");
        AppDriver.waitShown(a.expandableList, "life");
        return a;
    }

    /** Opens a group and waits for its quote. */
    static void expand(QuotesActivity a, String group, String quote) {
        // Tapping the group header expands it; the wait covers its quotes showing later.
        AppDriver.tap(a.expandableList, group);
        AppDriver.waitShown(a.expandableList, quote);
    }

    static void sortBy(String order) {
        AppDriver.tap("Filter");
        // The order is picked in a dialog and applies on OK.
        AppDriver.tap(order);
        AppDriver.tap("OK");
    }

    /** Types the quote and the author into the add sheet and taps its button. */
    static void save(QuotesActivity a, String quote, String author, String button) {
        ((EditText) a.dialogView.findViewById(R.id.et_word)).setText(quote);
        ((EditText) a.dialogView.findViewById(R.id.et_meaning)).setText(author);
        AppDriver.tap(a.dialogView, button);
    }

    static String author(QuotesActivity a, String quote) {
        return AppDriver.text(a.database, "select author from quotes where quote=?", quote);
    }

    @Test
    public void keywordGroupOpensToItsQuotesAndAuthors() {
        QuotesActivity a = open();
        expand(a, "life", "Life is a long road; walk it with friends.");
        AppDriver.waitShown(a.expandableList, "Good habits make a good life.");
        AppDriver.waitShown(a.expandableList, "Village saying");
    }

    @Test
    public void authorOrderListsEachAuthorAndTheUnknownLast() {
        QuotesActivity a = open();
        sortBy("By Author");
        AppDriver.waitShown(a.expandableList, "Old proverb");
        // In author order, quotes with no author fall under "Unknown", which is the last group.
        assertEquals("Unknown", a.adapter.groups.get(a.adapter.getGroupCount() - 1).name);
        expand(a, "Unknown", "Practice makes perfect.");
        AppDriver.waitShown(a.expandableList, "A wise person listens more than he talks.");
        // After authorless quotes get "Anon", switching order away and back rebuilds the groups,
        // so "Anon" then shows as its own group.
        a.database.db.execSQL("update quotes set author='Anon' where author is null");
        sortBy("By Word");
        sortBy("By Author");
        AppDriver.waitShown(a.expandableList, "Anon");
    }

    @Test
    public void popupAddsAFavouriteThatTheFavouritesOrderLists() {
        QuotesActivity a = open();
        expand(a, "hope", "Hope is a lamp on a dark night.");
        AppDriver.tap(a.expandableList, "Hope is a lamp on a dark night.");
        AppDriver.tap("Add to Favorites");
        sortBy("By Favorites");
        AppDriver.waitShown(a.expandableList, "Favorites");
        AppDriver.waitShown(a.expandableList, "Hope is a lamp on a dark night.");
    }

    @Test
    public void addedQuoteIsSavedWhenItsToastShows() {
        QuotesActivity a = open();
        AppDriver.tap("Add");
        // The save waits for the database, which the test holds for a moment.
        a.database.db.beginTransaction();
        save(a, "Patience is a quiet strength.", "Tester", "Add");
        AppDriver.waitFor(() -> true);
        // Until the transaction ends, the toast must not have shown; the toast follows the write,
        // not the tap.
        assertFalse(ShadowToast.showedToast("Patience is a quiet strength. is added successfully"));
        a.database.db.endTransaction();
        AppDriver.waitFor(() -> ShadowToast.showedToast("Patience is a quiet strength. is added successfully"));
        // The stored author confirms the row itself was written.
        assertEquals("Tester", author(a, "Patience is a quiet strength."));
    }

    @Test
    public void updateTellsOnlyOfAQuoteThatMatched() throws InterruptedException {
        QuotesActivity a = open();
        AppDriver.tap("Add");
        save(a, "No such quote", "Nobody", "Update");
        // This text differs from the stored "Knowledge is power." in case and by a double space,
        // yet it still matches and updates that row; the earlier quote matches nothing.
        save(a, "knowledge is  power.", "F. Bacon", "Update");
        AppDriver.waitFor(() -> ShadowToast.showedToast("F. Bacon is updated successfully"));
        assertEquals("F. Bacon", author(a, "Knowledge is power."));
        // The sleep and the further wait give any late toast for "Nobody" time to appear before
        // checking that none did.
        Thread.sleep(300);
        AppDriver.waitFor(() -> true);
        assertFalse(ShadowToast.showedToast("Nobody is updated successfully"));
    }

    @Test
    public void theAuthorLookupAndTheUpdateMatchTheQuoteInATurkishLocale() {
        QuotesActivity a = open();
        Locale.setDefault(new Locale("tr"));
        AppDriver.tap("Add");
        ((EditText) a.dialogView.findViewById(R.id.et_word)).setText("Knowledge is power.");
        AppDriver.waitFor(() -> ((EditText) a.dialogView.findViewById(R.id.et_meaning)).getText().toString().equals("Francis Bacon"));
        save(a, "Knowledge is power.", "F. Bacon", "Update");
        AppDriver.waitFor(() -> ShadowToast.showedToast("F. Bacon is updated successfully"));
    }

    @Test
    public void stopButtonSpeaksTheClosingWords() {
        QuotesActivity a = open();
        AppDriver.tap("Stop");
        // The screen's text-to-speech is read through its Robolectric shadow.
        assertEquals("Thank you for listening", shadowOf(a.tts).getLastSpokenText());
    }
}
