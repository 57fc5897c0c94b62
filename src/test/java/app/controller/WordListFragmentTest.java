/*
 * Robolectric tests for the A-Z word-list tabs. Mode 0 lists all words and mode 1 lists the
 * speciality words. open starts DictionaryActivity once per test, moves the pager to the tab and
 * waits until that tab's adapter has prefetching on and no load in progress. Every test goes
 * through open. The tests cover the letter index cached in "com.obj" and "imp.obj", paging while
 * scrolling, the letter strip, search-box jumps and suggestions, the direction switch, the Custom
 * pattern dialog and the long-press sheet. index builds fake cached indexes, and text and topRow
 * read rows.
 */
package app.controller;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.model.LoadResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The A-Z tabs: all words (mode 0) and the speciality list (mode 1). */
@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {
    /**
     * Shared by open calls within one test. Setting it to null forces the next open to start a new
     * activity, which reads the cached index again.
     */
    private DictionaryActivity activity;

    /** Starts the app (once), shows the tab and waits until its list has its first page. */
    private WordListFragment open(boolean speciality) {
        if (activity == null) activity = AppDriver.startDictionary();
        // Speciality uses searchTabPosition and mode 0 uses searchResultsPosition. The test relies
        // on this mapping, not on the field names.
        activity.viewPager.setCurrentItem(speciality ? DictionaryActivity.searchTabPosition : DictionaryActivity.searchResultsPosition);
        // All four conditions are needed: the fragment and adapter exist only after the tab is
        // shown, and a list that is still loading has not finished its first page.
        AppDriver.waitFor(() -> activity.currentWordList() != null && activity.currentWordList().adapter != null
                && activity.currentWordList().adapter.prefetchEnabled && !activity.currentWordList().adapter.loading.get());
        return activity.currentWordList();
    }

    private static String text(View row) {
        // Returns null for an unbound row or one without text_view_1, so waitFor conditions can
        // compare text without throwing.
        return row == null || row.findViewById(R.id.text_view_1) == null ? null : ((TextView) row.findViewById(R.id.text_view_1)).getText().toString();
    }

    /** The row just below the tab strip, where the list puts the word it went to. */
    private static String topRow(WordListFragment list) {
        // Probes x = 1 and y = 1 - footerOffset. That point lies just inside the first row below
        // the strip, where jumps put the target word.
        return text(list.recyclerView.findChildViewUnder(1, -list.footerOffset + 1));
    }

    /**
     * letterCounts alternates letter and count. index(2, 'A', 2) gives wordCount 2, letters [A],
     * counts [2] and empty meaning lists.
     */
    private static LoadResult index(int count, Object... letterCounts) {
        LoadResult index = new LoadResult();
        index.wordCount = count;
        index.wordLetters = new ArrayList();
        index.wordLetterCounts = new ArrayList();
        for (int i = 0; i < letterCounts.length; i += 2) {
            index.wordLetters.add(letterCounts[i]);
            index.wordLetterCounts.add(letterCounts[i + 1]);
        }
        index.meaningLetters = new ArrayList();
        index.meaningLetterCounts = new ArrayList();
        return index;
    }

    @Test
    public void openingATabShowsTheFooterAndTheLetterStrips() {
        WordListFragment list = open(false);
        assertEquals("Option", ((TextView) list.quickReturnFooter.findViewById(R.id.text_1)).getText().toString());
        assertEquals("English to Myanmar", list.resultText.getText().toString());
        assertEquals("Custom", ((TextView) list.quickReturnFooter.findViewById(R.id.text_3)).getText().toString());
        assertEquals(list.adapter, list.recyclerView.getAdapter());
        assertEquals("A", ((TextView) ((RecyclerView) list.englishCharLayout).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, list.banglaCharLayout.getVisibility());
    }

    @Test
    public void eachTabCachesItsLetterIndexAndReadsItOnTheNextStart() throws Exception {
        open(false);
        open(true);
        LoadResult all = (LoadResult) PrefUtils.readObject(activity, "com.obj");
        LoadResult speciality = (LoadResult) PrefUtils.readObject(activity, "imp.obj");
        // Each tab's cache must record the same total its adapter shows. The speciality list must
        // hold more than 30 words but fewer than all.
        assertEquals(activity.searchResultsFragment.adapter.totalCount, all.wordCount);
        assertEquals(activity.searchTabFragment.adapter.totalCount, speciality.wordCount);
        assertTrue(speciality.wordCount > 30 && speciality.wordCount < all.wordCount);
        // A faked index of two words under 'A' overrides the real one on the next start. The list
        // then has 3 items, one more than wordCount, showing the count is read from the cache.
        PrefUtils.writeObject(index(2, 'A', 2), activity, "com.obj");
        activity = null;
        assertEquals(3, open(false).adapter.getItemCount());
    }

    @Test
    public void aCachedIndexWithNoWordsIsRebuilt() throws Exception {
        open(true);
        // A cached index with zero words is not trusted. The next start rebuilds it, and the count
        // written back matches the adapter's total of more than 30.
        PrefUtils.writeObject(index(0), activity, "imp.obj");
        activity = null;
        WordListFragment speciality = open(true);
        assertTrue(speciality.adapter.totalCount > 30);
        assertEquals(speciality.adapter.totalCount, ((LoadResult) PrefUtils.readObject(activity, "imp.obj")).wordCount);
    }

    @Test
    public void bothTabsLoadTheRowsPageByPageWhileScrolling() {
        for (boolean speciality : new boolean[]{false, true}) {
            WordListFragment list = open(speciality);
            // Fewer cached rows than the total shows the list loads lazily.
            assertTrue(list.adapter.pageCache.size() < list.adapter.totalCount);
            int last = list.adapter.getItemCount() - 1;
            RecyclerView rows = list.recyclerView;
            rows.scrollToPosition(last);
            // Scrolling alone does not bind rows in the test; measure and layout at the current
            // size bind the last position. It first shows the "Loading.." placeholder, then the
            // real word once its page arrives.
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            assertEquals("Loading..", text(list.layoutManager.findViewByPosition(last)));
            String word = speciality ? "Window" : "Write";
            AppDriver.waitFor(() -> word.equals(text(list.layoutManager.findViewByPosition(last))));
        }
    }

    @Test
    public void tappingALetterScrollsTheListToIt() {
        WordListFragment list = open(false);
        RecyclerView strip = (RecyclerView) list.englishCharLayout;
        // Relies on the strip having one child per entry of adapter.letters, in the same order,
        // and all of them laid out.
        strip.getChildAt(list.adapter.letters.indexOf('D')).performClick();
        AppDriver.waitFor(() -> "Daunting".equals(topRow(list)));
    }

    @Test
    public void typingInTheSearchBoxMovesTheListToTheWord() {
        WordListFragment list = open(false);
        activity.searchBox.setText("Mou");
        AppDriver.waitFor(() -> "Mountain".equals(topRow(list)));
        // Myanmar text makes the list jump within Myanmar entries and reveals the second letter
        // strip.
        activity.searchBox.setText("ခွေး");
        AppDriver.waitFor(() -> "ခွေး (n.) an animal kept as a pet or to guard a house".equals(topRow(list)));
        assertEquals(View.VISIBLE, list.banglaCharLayout.getVisibility());
    }

    @Test
    public void aPrefixWithNoRowIsSuggestedByLikeAmongTheTabsWords() {
        // The box's own suggestions are off, so what shows comes from the list.
        PrefUtils.putInt(open(false).getActivity(), "b12", -1);
        activity.searchBox.setText("Ai");
        // Matches "ai" anywhere in the word: Abstain, Rain, Mountain and Chair all contain it.
        // Sets are compared because the order is not fixed. The speciality tab, checked next,
        // yields only Chair.
        AppDriver.waitFor(() -> new HashSet(activity.suggestionAdapter.items).equals(new HashSet(Arrays.asList("Abstain", "Rain", "Mountain", "Chair"))));
        open(true);
        activity.searchBox.setText("Ai");
        AppDriver.waitFor(() -> activity.suggestionAdapter.items.equals(Arrays.asList("Chair")));
    }

    @Test
    public void switchingTheDirectionStoresK88() {
        WordListFragment list = open(false);
        // The switcher is the parent of icon_2. One click stores k88 false and flips the label and
        // strips; a second click restores true.
        View switcher = (View) list.quickReturnFooter.findViewById(R.id.icon_2).getParent();
        switcher.performClick();
        assertFalse(PrefUtils.getBoolean(activity, "k88", true));
        assertEquals("Myanmar to English", list.resultText.getText().toString());
        assertEquals(View.VISIBLE, list.banglaCharLayout.getVisibility());
        switcher.performClick();
        assertTrue(PrefUtils.getBoolean(activity, "k88", false));
    }

    private static AlertDialog openCustom(WordListFragment list) {
        ((View) list.quickReturnFooter.findViewById(R.id.text_3).getParent()).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the pattern into the Custom dialog, presses Enter and waits for the count. */
    private static AlertDialog count(AlertDialog dialog, String pattern, int count) {
        // The dialog's custom view is the EditText. The DONE action starts the count, which
        // appears in the message as "N Search Result".
        EditText field = (EditText) shadowOf(dialog).getView();
        field.setText(pattern);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView message = dialog.findViewById(android.R.id.message);
        AppDriver.waitFor(() -> message.getText().toString().equals(count + " Search Result"));
        return dialog;
    }

    @Test
    public void customSearchCountsThenFilters() {
        WordListFragment list = open(false);
        // "B%" matches 10 words. After OK the list shows 11 items, with "Banal" at position 1, one
        // past the first row.
        count(openCustom(list), "B%", 10).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> list.adapter.getItemCount() == 11);
        AppDriver.waitFor(() -> "Banal".equals(text(list.layoutManager.findViewByPosition(1))));
    }

    @Test
    public void aPatternWithNoMatchKeepsTheListAndTypingLeavesAFilter() {
        WordListFragment list = open(false);
        int all = list.adapter.getItemCount();
        AlertDialog dialog = count(openCustom(list), "B%", 10);
        // Reusing the open dialog, a pattern that matches nothing followed by OK closes it and
        // leaves the full count unchanged.
        count(dialog, "Zz%", 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> !dialog.isShowing());
        assertEquals(all, list.adapter.getItemCount());
        count(openCustom(list), "B%", 10).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> list.adapter.filterMode);
        // Typing while filtered jumps to the word, and it also turns filterMode off and restores
        // the full item count.
        activity.searchBox.setText("Dog");
        AppDriver.waitFor(() -> "Dog".equals(topRow(list)));
        assertFalse(list.adapter.filterMode);
        assertEquals(all, list.adapter.getItemCount());
    }

    @Test
    public void longPressingAWordReachesTheFavouriteCheck() {
        WordListFragment list = open(false);
        // The favorite is stored before the long press on position 1, "Abate", so the sheet must
        // show the word with a TRUE tag on its favorite icon.
        AppUtils.addFavorite(activity.database, "Abate", "x");
        list.layoutManager.findViewByPosition(1).performLongClick();
        View sheet = activity.bottomSheet;
        AppDriver.waitFor(() -> "Abate".equals(((TextView) sheet.findViewById(R.id.word)).getText().toString())
                && Boolean.TRUE.equals(sheet.findViewById(R.id.favorite_icon).getTag()));
    }
}
