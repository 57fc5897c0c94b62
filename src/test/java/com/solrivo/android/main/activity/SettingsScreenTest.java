/*
 * Checks the settings screen opened from the drawer: its six pages and tab titles, the setting
 * search, leaving with and without changes, the reset button, preview mode, and the theme and
 * option dialogs. Each test opens settings from a fresh main screen through AppDriver. Stored
 * choices are read back from the preferences of the application held in app. leaveSettings returns
 * the main screen shown afterwards, a new instance when a change makes the main screen recreate.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.app.Application;
import android.view.DragEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.drag.DragData;
import model.ListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen as a whole (its pages, search, reset, preview, leaving), opened from the drawer's "Settings". */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts each child of the tab container to TextView, so it suits strips whose tabs are all
     * text; titles come back in tab order.
     */
    static List<String> tabTitles(com.astuetz.PagerSlidingTabStrip strip) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.tabsContainer.getChildCount(); i++) titles.add(((TextView) strip.tabsContainer.getChildAt(i)).getText().toString());
        return titles;
    }

    @Test
    public void opensOnTheWallpaperPageWithSixTitledPagesAndTheThemePageLast() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        assertEquals("Settings", ((TextView) s.findViewById(R.id.title)).getText().toString());
        // The pager opens on index 3, the Wallpaper page, of six.
        assertEquals(3, s.pager.getCurrentItem());
        assertEquals(Arrays.asList("Search", "Display", "Background", "Wallpaper", "Tab", "Theme"), tabTitles(s.tabStrip));
        View theme = AppDriver.showSettingsPage(s, 5);
        assertNotNull(AppDriver.find(theme, "Select theme"));
        // Outside preview the theme page shows "Select theme" but no "Header" entry.
        assertNull(AppDriver.find(theme, "Header"));
    }

    @Test
    public void aSearchedSettingOpensItsPageScrolledToItsRow() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        AppDriver.tap(s.findViewById(R.id.top_right), "Search");
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_layout).getVisibility());
        // Idling one second lets the opened search layout settle before text is set.
        shadowOf(s.getMainLooper()).idleFor(Duration.ofSeconds(1));
        s.searchText.setText("Fix");
        AppDriver.tap(s.findViewById(R.id.search_layout), "Clear");
        assertEquals("", s.searchText.getText().toString());
        int position = s.adapter.getPosition("Fixed search layout");
        // After Clear empties the field, the suggestion is picked through the item click listener
        // at its adapter position, as a tap on it would.
        s.searchText.getOnItemClickListener().onItemClick(null, null, position, position);
        ScrollView scroller = AppDriver.showSettingsPage(s, 1).findViewById(R.id.scroller);
        AppDriver.waitFor(() -> scroller.getScrollY() > 0);
        assertEquals(1, s.pager.getCurrentItem());
        // The page scrolls until the row tagged "7" is at the top, and the search layout hides
        // again.
        assertEquals(s.displayFragment.rootView.findViewWithTag("7").getTop(), scroller.getScrollY());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.search_layout).getVisibility());
    }

    @Test
    public void leavingUnchangedClosesAndANewTabOrderRecreatesTheMainScreenInThatOrder() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        AppDriver.tap(s.findViewById(R.id.top_right), "Done");
        assertTrue(s.isFinishing());
        // Leaving unchanged finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
        s = AppDriver.openSettings(main);
        AppDriver.showSettingsPage(s, 4);
        // Both drag events carry the same DragData as local state; dragging item 3 to point (1,1)
        // puts it ahead of the others, stored as "3:0:1:2:4:5:6".
        DragData dragged = new DragData("", s.tabOrderFragment.adapter.items.get(3));
        s.tabOrderFragment.recyclerView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(dragged).build());
        s.tabOrderFragment.recyclerView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(1).setY(1).setLocalState(dragged).build());
        assertEquals("3:0:1:2:4:5:6", PrefUtils.getString(app, "k97", null));
        DictionaryActivity shown = AppDriver.leaveSettings(main, s);
        assertTrue(shown != main);
        // The recreated main screen shows its seven tabs in the stored order, with "History" moved
        // first.
        assertEquals(Arrays.asList("History", "Home", "Dictionary", "Important", "Favourite", "Word of the day", "Scan"), tabTitles(shown.tabStrip));
    }

    @Test
    public void resetRestoresThePageShown() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        View general = AppDriver.showSettingsPage(s, 0);
        AppDriver.tap(general, "Speak the meaning");
        assertTrue(((android.widget.CompoundButton) general.findViewById(R.id.cb_allow_tts_meaning)).isChecked());
        AppDriver.tap(s.findViewById(R.id.top_right), "Reset");
        // Reset sets "b4" back to false and unticks the box on the page shown.
        assertFalse(PrefUtils.getBoolean(app, "b4", false));
        assertFalse(((android.widget.CompoundButton) general.findViewById(R.id.cb_allow_tts_meaning)).isChecked());
        assertEquals("All general settings are reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewKeepsEveryPageShownBothWays() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        // Every page must stay reachable before, during and after preview; turning preview on
        // moves the pager to the last page, index 5.
        for (int i = 0; i < 6; i++) assertNotNull(AppDriver.showSettingsPage(s, i));
        AppDriver.tap(s.findViewById(R.id.top_right), "Preview");
        assertTrue(s.previewMode);
        assertEquals(5, s.pager.getCurrentItem());
        for (int i = 5; i >= 0; i--) assertNotNull(AppDriver.showSettingsPage(s, i));
        AppDriver.tap(s.findViewById(R.id.top_right), "Preview");
        for (int i = 0; i < 6; i++) assertNotNull(AppDriver.showSettingsPage(s, i));
    }

    @Test
    public void thePreviewThemePagePicksTheThemeTheMainScreenIsRecreatedWith() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        AppDriver.tap(s.findViewById(R.id.top_right), "Preview");
        View theme = AppDriver.showSettingsPage(s, 5);
        AppDriver.tap(theme, "Tab");
        // Choosing Tab selects it and leaves Header unselected.
        assertTrue(theme.findViewById(R.id.tab_selection).isSelected());
        assertFalse(theme.findViewById(R.id.header_selection).isSelected());
        AppDriver.tap(theme, "Select theme");
        AppDriver.choose("Dark 1");
        assertEquals("Dark 1", ((TextView) theme.findViewById(R.id.theme_name)).getText().toString());
        DictionaryActivity shown = AppDriver.leaveSettings(main, s);
        assertTrue(shown != main);
        // Leaving recreates the main screen with the chosen dark theme, so it is no longer light.
        assertFalse(AppUtils.isLightTheme(shown));
    }

    @Test
    public void anOptionDialogStoresTheCountTheWordEntryShows() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        AppDriver.tap(AppDriver.showSettingsPage(s, 1), "Max adjective meanings");
        AppDriver.choose("1");
        // Picking 1 stores 1 under "K21", read with a default of 5.
        assertEquals(1, PrefUtils.getInt(app, "K21", 5));
        AppDriver.leaveSettings(main, s);
        DictionaryActivityTest.search(main, "Big");
        int adjectives = 0;
        // Counts the visible result items of type 17; with 1 stored, the entry for "Big" must show
        // exactly one.
        for (Object item : main.searchFragment.resultAdapter.visibleItems) adjectives += ((ListItem) item).type == 17 ? 1 : 0;
        assertEquals(1, adjectives);
    }
}
