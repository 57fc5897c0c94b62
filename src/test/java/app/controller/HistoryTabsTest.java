/*
 * Robolectric tests that start the dictionary activity and drive its history-style tabs as a user
 * would. Words are looked up through the search box, and favourites are added through the database
 * or the word sheet. Footer and floating-button dialogs are tapped, and rows are checked after
 * forced layout passes. The static helpers share one piece of state, the last dialog picked, so
 * each pick waits for a newer dialog than the one before. Most checks wait on conditions through
 * AppDriver.waitFor instead of asserting at once. The tests cover footer labels, sorting, date
 * filters and their day edges, paging, favourite icons, deletion, clearing and ad placeholders.
 */
package app.controller;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.model.WordEntry2;
import app.ui.WordListAdapter4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sessions and favourites tabs and what all history-style tabs share, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabsTest {

    /** Looks the word up as the search box does; it lands in the history. */
    static void lookUp(DictionaryActivity a, String word) {
        a.searchBox.setText(word);
        a.onGoClick(null);
        AppDriver.waitFor(() -> has(a, word, "wn_history_new"));
    }

    static boolean has(DictionaryActivity a, String word, String table) {
        // Reads the database table directly; these tests use "wn_history_new" for history and
        // "wn_lwp_new" for favourites.
        return AppUtils.containsWord(a.database, word, table);
    }

    /** Switches the pager to the tab and waits until its list is shown. */
    static <T extends BaseHistoryFragment> T show(DictionaryActivity a, int page, Supplier<T> fragment) {
        a.viewPager.setCurrentItem(page);
        // Ready means the fragment exists, has its adapter, and that adapter has an empty view; a
        // fragment read too early is null, and the condition stays false.
        AppDriver.waitFor(() -> fragment.get() != null && fragment.get().adapter != null && fragment.get().adapter.emptyView != null);
        return fragment.get();
    }

    static SessionHistoryFragment sessions(DictionaryActivity a) {
        // The supplier rereads the activity's field on every check, so a fragment set after the
        // page switch is seen.
        return show(a, DictionaryActivity.sessionHistoryPosition, () -> a.sessionHistoryFragment);
    }

    static FavoriteFragment favorites(DictionaryActivity a) {
        return show(a, DictionaryActivity.favoritePosition, () -> a.favoriteFragment);
    }

    /** The shown row of the word, after a layout pass, or null. */
    static View row(BaseHistoryFragment f, String word) {
        // A fixed 1000 x 8000 pass lays the list out without a real window, tall enough to hold
        // many rows at once.
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        f.recyclerView.layout(0, 0, 1000, 8000);
        for (int i = 0; i < f.recyclerView.getChildCount(); i++) {
            // Rows are matched by the exact text of their first text view; children without that
            // view are skipped.
            TextView text = f.recyclerView.getChildAt(i).findViewById(R.id.text_view_1);
            if (text != null && text.getText().toString().equals(word)) return f.recyclerView.getChildAt(i);
        }
        return null;
    }

    static View waitRow(BaseHistoryFragment f, String word) {
        AppDriver.waitFor(() -> row(f, word) != null);
        // The row is looked up again after waiting, because the view found inside the condition is
        // not kept.
        return row(f, word);
    }

    static List<String> words(WordListAdapter4 adapter) {
        List<String> words = new ArrayList<>();
        // Copies the entries first, so the loop reads a fixed snapshot even if the adapter's list
        // changes meanwhile.
        for (Object entry : new ArrayList<>(adapter.entries)) words.add(((WordEntry2) entry).word);
        return words;
    }

    static String footer(BaseHistoryFragment f, int id) {
        return ((TextView) f.quickReturnFooter.findViewById(id)).getText().toString();
    }

    static View find(View view, String text) {
        // Depth-first search for the first TextView whose whole text equals the given text;
        // returns null if there is none.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view (or the footer cell holding it), then the item of the dialog it opens and OK. */
    static void choose(View view, String item) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The climb above stops at the first clickable ancestor, so an icon or label inside a
        // footer cell taps the whole cell.
        view.performClick();
        pick(item);
    }

    /**
     * The last dialog handled by pick(), kept so the next pick waits for a different, newly shown
     * dialog instead of reusing this one.
     */
    static Dialog picked;

    /** Picks the item (none for a message) in the dialog the app shows next, then OK. */
    static void pick(String item) {
        // Waits until the latest dialog differs from the last one picked and is showing.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != picked && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = picked = ShadowDialog.getLatestDialog();
        if (item != null && find(dialog.getWindow().getDecorView(), item) == null) {
            // A long list shows all its items when it is given room.
            View list = (View) find(dialog.getWindow().getDecorView(), "All").getParent();
            // The list is measured at its own width and 2000 px tall, then laid out to that
            // height, so rows below the first screen get views that find() can reach.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 2000);
        }
        if (item != null) find(dialog.getWindow().getDecorView(), item).performClick();
        // Every dialog is confirmed through its "OK" view; with item null, only OK is pressed.
        find(dialog.getWindow().getDecorView(), "OK").performClick();
        AppDriver.waitFor(() -> true);
    }

    /** The pull-to-refresh gesture's call. */
    static void pull(BaseHistoryFragment f) throws Exception {
        // Reads the private listener field by reflection, since the layout offers no getter for
        // it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as the gesture would set it, so the test can later see the
        // fragment turn it off.
        f.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swipeRefresh)).onRefresh();
    }

    @Test
    public void firstShowFillsTheFooterAndTheEmptyText() {
        DictionaryActivity a = AppDriver.startDictionary();
        WordOfDayFragment f = show(a, DictionaryActivity.wordOfDayPosition, () -> a.wordOfDayFragment);
        // Word-of-day footer defaults: cell 1 shows "Option", the sort shows "Time Desc", and the
        // time filter shows "All".
        assertEquals("Option", footer(f, R.id.text_1));
        assertEquals("Time Desc", footer(f, R.id.text_2));
        assertEquals("All", footer(f, R.id.text_3));
        // Each of the three footer icons must have a drawable set.
        for (int id : new int[]{R.id.icon_1, R.id.icon_2, R.id.icon_3}) {
            assertNotNull(((android.widget.ImageView) f.quickReturnFooter.findViewById(id)).getDrawable());
        }
        assertEquals(a.getString(R.string.no_word_of_day_log), ((TextView) f.rootView.findViewById(R.id.empty)).getText().toString());
        // The adapter must be attached to the list, not just created.
        assertEquals(f.adapter, f.recyclerView.getAdapter());
    }

    @Test
    public void pullToRefreshClearsTheTimeFilterAndReloads() throws Exception {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Cat");
        SessionHistoryFragment f = sessions(a);
        // Picks "Yesterday", so the word looked up today drops out; the wait also requires the
        // adapter's dateRangeIndex to read 2 after this choice.
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Yesterday");
        AppDriver.waitFor(() -> row(f, "Cat") == null && f.adapter.dateRangeIndex == 2);
        // Refreshing must reset the filter to "All", show today's row again and end the spinner.
        pull(f);
        waitRow(f, "Cat");
        assertEquals("All", footer(f, R.id.text_3));
        assertFalse(f.swipeRefresh.isRefreshing());
    }

    @Test
    public void sortAndTimeFilterLabelsFollowTheDialogs() {
        DictionaryActivity a = AppDriver.startDictionary();
        FavoriteFragment f = favorites(a);
        choose(f.quickReturnFooter.findViewById(R.id.icon_2), "Word Asc");
        assertEquals("Word Asc", footer(f, R.id.text_2));
        // Choosing "Word Asc" stores 0 under "b23"; the default 3 passed here would show if
        // nothing had been saved.
        assertEquals(0, PrefUtils.getInt(a, "b23", 3));
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Last 7 days");
        assertEquals("Last 7 days", footer(f, R.id.text_3));
    }

    @Test
    public void rowTapOpensTheWordAndLongPressShowsItsSheet() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Horse");
        SessionHistoryFragment f = sessions(a);
        View group = waitRow(f, "Horse").findViewById(R.id.group_view);
        group.performClick();
        assertTrue(a.sheetDialog.isShowing());
        // A tap on the row's group view opens the word sheet for that word.
        assertEquals("Horse", ((TextView) a.bottomSheet.findViewById(R.id.word)).getText().toString());
        a.sheetDialog.dismiss();
        AppDriver.waitFor(() -> !a.sheetDialog.isShowing());
        group.performLongClick();
        // After the long press, the sheet's favourite icon gets a tag, and FALSE means the word is
        // not yet a favourite.
        AppDriver.waitFor(() -> a.sheetDialog.isShowing() && a.bottomSheet.findViewById(R.id.favorite_icon).getTag() != null);
        assertEquals("Horse", ((TextView) a.bottomSheet.findViewById(R.id.word)).getText().toString());
        assertEquals(Boolean.FALSE, a.bottomSheet.findViewById(R.id.favorite_icon).getTag());
    }

    @Test
    public void adSlotsAreMadeOnlyWhenTheAppIsNotAdFree() {
        DictionaryActivity a = AppDriver.startDictionary();
        WordListAdapter4 adapter = sessions(a).adapter;
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) items.add(new WordEntry2("w" + i, null));
        // With 25 items, three null placeholders go in at 3, 14 and 25, each index counted after
        // the earlier insertions, so the list grows to 28.
        assertEquals(3, adapter.insertAdPlaceholders(items));
        assertNull(items.get(3));
        assertNull(items.get(14));
        assertNull(items.get(25));
        // After a reported purchase, the same list with its nulls removed gets no placeholders.
        AppDriver.reportPurchase(a);
        items.removeIf(item -> item == null);
        assertEquals(0, adapter.insertAdPlaceholders(items));
        assertFalse(items.contains(null));
        // No native ad is ever loaded here, so the lists hold no ad slots.
        assertNull(adapter.contentItems);
    }

    @Test
    public void rowIconsShowTheFavouriteState() {
        DictionaryActivity a = AppDriver.startDictionary();
        // River is made a favourite before the lookups, so its row should show the remove icon
        // while Rain's shows the add icon.
        AppUtils.addFavorite(a.database, "River", "");
        lookUp(a, "River");
        lookUp(a, "Rain");
        SessionHistoryFragment f = sessions(a);
        // Waits for both rows' icons to settle, then checks that the opposite icon of each is
        // hidden.
        AppDriver.waitFor(() -> row(f, "Rain") != null && row(f, "Rain").findViewById(R.id.add).getVisibility() == View.VISIBLE
                && row(f, "River").findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(f, "Rain").findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, row(f, "River").findViewById(R.id.add).getVisibility());
    }

    @Test
    public void rowIconsAddAndRemoveOneFavourite() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Tree");
        SessionHistoryFragment f = sessions(a);
        AppDriver.waitFor(() -> row(f, "Tree") != null && row(f, "Tree").findViewById(R.id.add).getVisibility() == View.VISIBLE);
        // Add writes the word to the favourites table and switches the row's icon to remove;
        // remove undoes both.
        row(f, "Tree").findViewById(R.id.add).performClick();
        AppDriver.waitFor(() -> has(a, "Tree", "wn_lwp_new"));
        assertEquals(View.VISIBLE, row(f, "Tree").findViewById(R.id.remove).getVisibility());
        row(f, "Tree").findViewById(R.id.remove).performClick();
        AppDriver.waitFor(() -> !has(a, "Tree", "wn_lwp_new"));
        assertEquals(View.VISIBLE, row(f, "Tree").findViewById(R.id.add).getVisibility());
    }

    @Test
    public void listActionsAddAllAndRemoveAllFavourites() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Moon");
        lookUp(a, "Sun");
        SessionHistoryFragment f = sessions(a);
        waitRow(f, "Sun");
        // The floating button opens the list-action dialog, where "Add all to favorite" covers
        // every listed word.
        choose(f.fab, "Add all to favorite");
        AppDriver.waitFor(() -> has(a, "Moon", "wn_lwp_new") && has(a, "Sun", "wn_lwp_new"));
        AppDriver.waitFor(() -> row(f, "Sun").findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        choose(f.fab, "Remove all from favorite");
        AppDriver.waitFor(() -> !has(a, "Moon", "wn_lwp_new") && !has(a, "Sun", "wn_lwp_new"));
    }

    @Test
    public void sessionsTabListsTheLookedUpWord() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Dog");
        SessionHistoryFragment f = sessions(a);
        View row = waitRow(f, "Dog");
        assertEquals("Sessions", footer(f, R.id.text_1));
        assertEquals(a.getString(R.string.no_history), ((TextView) f.rootView.findViewById(R.id.empty)).getText().toString());
        // The row's second text starts with the word's stored meaning text.
        assertTrue(((TextView) row.findViewById(R.id.text_view_2)).getText().toString().startsWith("ခွေး"));
        // Session rows show their date.
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
    }

    @Test
    public void clearAllEmptiesTheHistory() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Fish");
        SessionHistoryFragment f = sessions(a);
        waitRow(f, "Fish");
        choose(f.fab, "Clear all");
        // Clear all asks for confirmation, and pick(null) only presses OK.
        pick(null);
        // Done when the history table is empty, the adapter holds no entries and the no-data
        // layout is visible.
        AppDriver.waitFor(() -> AppUtils.countRows(a.database, "wn_history_new", "") == 0 && f.adapter.entries.isEmpty()
                && f.rootView.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteIconDropsOneHistoryWord() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Sea");
        lookUp(a, "Fire");
        SessionHistoryFragment f = sessions(a);
        waitRow(f, "Fire").findViewById(R.id.del).performClick();
        // Only the tapped row's word leaves both the table and the list; the other looked-up word
        // stays.
        AppDriver.waitFor(() -> !has(a, "Fire", "wn_history_new") && row(f, "Fire") == null);
        assertTrue(has(a, "Sea", "wn_history_new"));
        assertFalse(words(f.adapter).contains("Fire"));
    }

    /** A favourite stored daysAgo days before today's midnight, plus offset ms. */
    static void favorite(DictionaryActivity a, String word, int daysAgo, long offset) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Today's local midnight, moved back daysAgo days. The offset shifts from there, so 0 days
        // with offset -1 is the last millisecond of yesterday.
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE), 0, 0, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        day.add(java.util.Calendar.DATE, -daysAgo);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("word", word);
        // Rows go straight into the favourites table with only word and ins_time, not through the
        // app's add path.
        values.put("ins_time", day.getTimeInMillis() + offset);
        a.database.insert("wn_lwp_new", values);
    }

    @Test
    public void favouriteFromTheWordSheetShowsSortedInTheFavouritesTab() {
        DictionaryActivity a = AppDriver.startDictionary();
        lookUp(a, "Bird");
        AppUtils.addFavorite(a.database, "Cow", "");
        waitRow(sessions(a), "Bird").findViewById(R.id.group_view).performLongClick();
        AppDriver.waitFor(() -> Boolean.FALSE.equals(a.bottomSheet.findViewById(R.id.favorite_icon).getTag()));
        // Tapping the sheet's icon makes Bird a favourite; Cow was added directly, so the tab
        // lists both words to sort.
        a.bottomSheet.findViewById(R.id.favorite_icon).performClick();
        FavoriteFragment f = favorites(a);
        View row = waitRow(f, "Bird");
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
        choose(f.quickReturnFooter.findViewById(R.id.icon_2), "Word Asc");
        // "Word Asc" puts Bird before Cow, and "Word Desc" reverses them.
        AppDriver.waitFor(() -> words(f.adapter).contains("Cow") && words(f.adapter).indexOf("Bird") < words(f.adapter).indexOf("Cow"));
        choose(f.quickReturnFooter.findViewById(R.id.icon_2), "Word Desc");
        AppDriver.waitFor(() -> words(f.adapter).contains("Cow") && words(f.adapter).indexOf("Bird") > words(f.adapter).indexOf("Cow"));
    }

    @Test
    public void favouritesLoadTwentyRowsAPage() throws Exception {
        DictionaryActivity a = AppDriver.startDictionary();
        // 25 favourites stored 0 to 24 ms after today's midnight.
        for (int i = 0; i < 25; i++) favorite(a, "Page" + i, 0, i);
        FavoriteFragment f = favorites(a);
        // Refreshing loads the rows inserted after the tab was built, and the first page holds 20
        // of them.
        pull(f);
        AppDriver.waitFor(() -> f.adapter.entries.size() == 20);
        int total = AppUtils.countRows(a.database, "wn_lwp_new", "");
        // The list must then grow to every stored row, with Page0 on screen.
        AppDriver.waitFor(() -> row(f, "Page0") != null && f.adapter.entries.size() == total);
    }

    @Test
    public void dateFilterPresetAndCustomRange() {
        DictionaryActivity a = AppDriver.startDictionary();
        // Egg is stored at noon yesterday, and Salt one minute after midnight today.
        favorite(a, "Egg", 1, 12 * 3600000L);
        favorite(a, "Salt", 0, 60000L);
        FavoriteFragment f = favorites(a);
        // "Yesterday" keeps Egg only.
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Yesterday");
        AppDriver.waitFor(() -> words(f.adapter).contains("Egg") && !words(f.adapter).contains("Salt"));
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Custom range");
        // The custom range opens its own date dialog, and both pickers are set to today before OK.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != picked && ShadowDialog.getLatestDialog().isShowing());
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (int id : new int[]{R.id.date_from, R.id.date_to}) {
            ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(id)).updateDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DATE));
        }
        pick(null);
        // A today-to-today range keeps Salt and drops Egg, and the footer then reads "Custom
        // range".
        AppDriver.waitFor(() -> words(f.adapter).contains("Salt") && !words(f.adapter).contains("Egg"));
        assertEquals("Custom range", footer(f, R.id.text_3));
    }

    @Test
    public void timeFiltersKeepTheirDayBoundaries() {
        DictionaryActivity a = AppDriver.startDictionary();
        // Each pair straddles one boundary: today's midnight against one ms before it, and six
        // days before midnight against one ms earlier.
        favorite(a, "Midnight", 0, 0);
        favorite(a, "LateYesterday", 0, -1);
        favorite(a, "SixDaysAgo", 6, 0);
        favorite(a, "SevenDaysAgo", 6, -1);
        FavoriteFragment f = favorites(a);
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Today");
        // Today starts at today's midnight, Yesterday ends just before it, and Last 7 days starts
        // six days before today's midnight.
        AppDriver.waitFor(() -> words(f.adapter).contains("Midnight") && !words(f.adapter).contains("LateYesterday"));
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Yesterday");
        AppDriver.waitFor(() -> words(f.adapter).contains("LateYesterday") && !words(f.adapter).contains("Midnight"));
        choose(f.quickReturnFooter.findViewById(R.id.icon_3), "Last 7 days");
        AppDriver.waitFor(() -> words(f.adapter).contains("SixDaysAgo") && !words(f.adapter).contains("SevenDaysAgo"));
    }

    @Test
    public void deleteIconRemovesOneFavourite() throws Exception {
        DictionaryActivity a = AppDriver.startDictionary();
        favorite(a, "Flower", 0, 0);
        FavoriteFragment f = favorites(a);
        // Pulls first so the directly inserted favourite is loaded.
        pull(f);
        waitRow(f, "Flower").findViewById(R.id.del).performClick();
        AppDriver.waitFor(() -> !has(a, "Flower", "wn_lwp_new") && row(f, "Flower") == null);
    }

    @Test
    public void clearAllEmptiesTheFavourites() throws Exception {
        DictionaryActivity a = AppDriver.startDictionary();
        favorite(a, "Mountain", 0, 0);
        FavoriteFragment f = favorites(a);
        pull(f);
        waitRow(f, "Mountain");
        // On the favourites tab, the first footer cell opens a message dialog that is only
        // confirmed.
        choose(f.quickReturnFooter.findViewById(R.id.icon_1), null);
        AppDriver.waitFor(() -> AppUtils.countRows(a.database, "wn_lwp_new", "") == 0 && f.adapter.entries.isEmpty());
        // The empty-state layout is shown once nothing remains.
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.layout_no_data).getVisibility());
    }
}
