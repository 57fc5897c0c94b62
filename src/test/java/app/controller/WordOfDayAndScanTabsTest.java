/*
 * Robolectric tests for the word-of-the-day tab and the scan tab, reusing HistoryTabsTest helpers
 * to show tabs, find rows, read footers and choose menu items. wordOfDay first waits until k44
 * holds a word that is also stored in wn_word_of_day, then shows the tab. scan delivers an
 * ACTION_SEND intent to the running main screen, shows the scan tab and waits until its rows match
 * the hits in order. The tests use these two entry points and then check deletion, clearing,
 * sorting, favorites and the copy hint against both the database and the adapter.
 */
package app.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static app.controller.HistoryTabsTest.choose;
import static app.controller.HistoryTabsTest.footer;
import static app.controller.HistoryTabsTest.has;
import static app.controller.HistoryTabsTest.row;
import static app.controller.HistoryTabsTest.show;
import static app.controller.HistoryTabsTest.waitRow;
import static app.controller.HistoryTabsTest.words;
import static org.junit.Assert.assertEquals;

/** The word-of-the-day log and the scan tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WordOfDayAndScanTabsTest {

    static WordOfDayFragment wordOfDay(DictionaryActivity a) {
        // Both conditions must hold: k44 may be set before the word reaches the wn_word_of_day
        // table.
        AppDriver.waitFor(() -> PrefUtils.getString(a, "k44", null) != null && has(a, PrefUtils.getString(a, "k44", null), "wn_word_of_day"));
        return show(a, DictionaryActivity.wordOfDayPosition, () -> a.wordOfDayFragment);
    }

    /** Text shared to the running main screen; its scan tab lists the hits. */
    static ScanTabFragment scan(DictionaryActivity a, String text, String... hits) {
        // Delivers the share to the same running activity instead of starting a new one, as a
        // repeat share would.
        a.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text));
        ScanTabFragment f = show(a, DictionaryActivity.scanPosition, () -> a.scanTabFragment);
        // Compared as lists, so the hits must appear in this exact order.
        AppDriver.waitFor(() -> words(f.adapter).equals(Arrays.asList(hits)));
        return f;
    }

    @Test
    public void wordOfDayTabListsTheLog() {
        DictionaryActivity a = AppDriver.startDictionary();
        WordOfDayFragment f = wordOfDay(a);
        View row = waitRow(f, PrefUtils.getString(a, "k44", null));
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.edit_layout).getVisibility());
    }

    @Test
    public void deleteIconDropsOneWordOfDay() {
        DictionaryActivity a = AppDriver.startDictionary();
        WordOfDayFragment f = wordOfDay(a);
        String word = PrefUtils.getString(a, "k44", null);
        waitRow(f, word).findViewById(R.id.del).performClick();
        AppDriver.waitFor(() -> !has(a, word, "wn_word_of_day") && row(f, word) == null);
    }

    @Test
    public void clearAllEmptiesTheWordOfDayLog() {
        DictionaryActivity a = AppDriver.startDictionary();
        WordOfDayFragment f = wordOfDay(a);
        waitRow(f, PrefUtils.getString(a, "k44", null));
        choose(f.quickReturnFooter.findViewById(R.id.icon_1), null);
        AppDriver.waitFor(() -> AppUtils.countRows(a.database, "wn_word_of_day", "") == 0 && f.adapter.entries.isEmpty());
    }

    @Test
    public void sharedTextListsHitsForTheTextAndEachWord() {
        AppDriver.startDictionary();
        // openInApp starts a new main screen, fetched by openNext. The double space in "big  dog"
        // still yields exactly two hits.
        AppUtils.openInApp(RuntimeEnvironment.getApplication(), "big  dog");
        DictionaryActivity b = (DictionaryActivity) AppDriver.openNext();
        AppDriver.waitFor(() -> {
            // Each poll runs the main looper for 20 ms so the new activity's scan can progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return b.scanTabFragment != null && b.scanTabFragment.adapter != null && words(b.scanTabFragment.adapter).equals(Arrays.asList("Big", "Dog"));
        });
        scan(b, "dog", "Dog");
    }

    @Test
    public void newSharedTextRunsTheScanAgain() {
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = scan(a, "cat fish", "Cat", "Fish");
        // A second share replaces the hits rather than adding to them. The footer labels stay the
        // same.
        scan(a, "moon", "Moon");
        assertEquals("Scan", footer(f, R.id.text_1));
        assertEquals("Clear All", footer(f, R.id.text_3));
    }

    @Test
    public void copyHintStaysHiddenWithNothingCopied() {
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = show(a, DictionaryActivity.scanPosition, () -> a.scanTabFragment);
        // With nothing on the clipboard, the empty list does not show the copy hint.
        assertEquals(View.GONE, f.rootView.findViewById(R.id.copy_text).getVisibility());
    }

    @Test
    public void copyHintShowsWhileTheListIsEmptyAndTextIsCopied() {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "hello"));
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = show(a, DictionaryActivity.scanPosition, () -> a.scanTabFragment);
        TextView hint = f.rootView.findViewById(R.id.copy_text);
        AppDriver.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.copy_text), hint.getText().toString());
        // The hint only shows while the list is empty; once "Dog" is listed it hides.
        scan(a, "dog", "Dog");
        AppDriver.waitFor(() -> hint.getVisibility() == View.GONE);
    }

    @Test
    public void scanRowsSortFiveWays() {
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = scan(a, "sun elephant big dog", "Sun", "Elephant", "Big", "Dog");
        View sort = f.quickReturnFooter.findViewById(R.id.icon_2);
        choose(sort, "Word Asc");
        assertEquals(Arrays.asList("Big", "Dog", "Elephant", "Sun"), words(f.adapter));
        choose(sort, "Word Desc");
        assertEquals(Arrays.asList("Sun", "Elephant", "Dog", "Big"), words(f.adapter));
        // Elephant has 8 letters and the rest have 3, so it is last ascending and first
        // descending. The order among the 3-letter words is not checked.
        choose(sort, "Length Asc");
        assertEquals("Elephant", words(f.adapter).get(3));
        choose(sort, "Length Desc");
        assertEquals("Elephant", words(f.adapter).get(0));
        assertEquals("Length Desc", footer(f, R.id.text_2));
        choose(sort, "Text order");
        // Text order restores the sequence of the shared text, and is waited for rather than read
        // at once. The footer's text_2 names the active sort.
        AppDriver.waitFor(() -> words(f.adapter).equals(Arrays.asList("Sun", "Elephant", "Big", "Dog")));
        assertEquals("Text order", footer(f, R.id.text_2));
    }

    @Test
    public void listActionsAddAndRemoveAllScanHits() {
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = scan(a, "water milk", "Water", "Milk");
        // The fab's bulk actions write to or delete from wn_lwp_new, and each row swaps its add
        // and remove icons to match.
        choose(f.fab, "Add all to favorite");
        AppDriver.waitFor(() -> has(a, "Water", "wn_lwp_new") && has(a, "Milk", "wn_lwp_new"));
        AppDriver.waitFor(() -> row(f, "Milk").findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        choose(f.fab, "Remove all from favorite");
        AppDriver.waitFor(() -> !has(a, "Water", "wn_lwp_new") && !has(a, "Milk", "wn_lwp_new"));
        AppDriver.waitFor(() -> row(f, "Milk").findViewById(R.id.add).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteOneScanRowThenClearTheList() {
        DictionaryActivity a = AppDriver.startDictionary();
        ScanTabFragment f = scan(a, "father mother", "Father", "Mother");
        waitRow(f, "Father").findViewById(R.id.del).performClick();
        AppDriver.waitFor(() -> words(f.adapter).equals(Arrays.asList("Mother")));
        // With no item named, the footer's icon_3 empties the list, and the no-data layout then
        // shows.
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), null);
        AppDriver.waitFor(() -> f.adapter.entries.isEmpty());
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.layout_no_data).getVisibility());
    }
}
