/*
 * Drives the GRE word list screen in Robolectric, opened from the main screen's drawer. The tests
 * check its two tabs, a tap that hands the word back to the main screen, and a long press that
 * stores a favourite. Each test starts a fresh dictionary screen and goes through open, which
 * returns only after the first word shows, so list contents are read after loading.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.view.View;

import com.solrivo.android.main.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The GRE word list, from its drawer row. */
@RunWith(RobolectricTestRunner.class)
public class GREListActivityTest {

    /**
     * Waits for "Abate" because it is the first row the loaded list shows; callers read
     * listLoader.items only after this returns.
     */
    static GREListActivity open(DictionaryActivity main) {
        GREListActivity a = (GREListActivity) AppDriver.openFromDrawer(main, "GRE words");
        AppDriver.waitShown(a.recyclerView, "Abate");
        return a;
    }

    @Test
    public void firstTabListsFiftyWordsWithWhatTheDictionaryHolds() {
        GREListActivity a = open(AppDriver.startDictionary());
        AppDriver.waitShown(a.recyclerView, "honesty in speech");
        AppDriver.waitShown(a.recyclerView, "(n.) the quality of being open and honest");
        assertEquals(50, a.listLoader.items.size());
    }

    @Test
    public void secondTabListsTheWordsAfterTheFirstFifty() {
        GREListActivity a = open(AppDriver.startDictionary());
        // "L2" selects the second tab, whose list holds the 15 words after the first 50, "Elusive"
        // among them.
        AppDriver.tap("L2");
        AppDriver.waitShown(a.recyclerView, "Elusive");
        assertEquals(15, a.listLoader.items.size());
    }

    @Test
    public void tappedWordShowsItsDictionaryEntryOnTheMainScreen() {
        DictionaryActivity main = AppDriver.startDictionary();
        GREListActivity a = open(main);
        AppDriver.tap(AppDriver.waitShown(a.recyclerView, "Abate"), "Abate");
        // Robolectric records the started intent without delivering it, so it is taken from the
        // application shadow and passed by hand to the existing main screen's onNewIntent.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main.onNewIntent(shown);
        // Every GRE word is a word of the dictionary: its entry shows.
        AppDriver.waitFor(() -> "Abate".equals(main.searchFragment.resultAdapter.currentWordText())
                && AppDriver.find(main.getWindow().getDecorView(), "to become less strong") != null);
    }

    @Test
    public void longPressedWordIsAddedToTheFavourites() {
        GREListActivity a = open(AppDriver.startDictionary());
        ((View) AppDriver.waitShown(a.recyclerView, "Candor").getParent()).performLongClick();
        AppDriver.waitFor(() -> ShadowToast.showedToast("Added to favourites"));
        // The favourite is checked in the database: the "Candor" row in wn_lwp_new must carry the
        // meaning the list showed.
        assertEquals("(n.) the quality of being open and honest", AppDriver.text(a.dataSource, "select b_meaning from wn_lwp_new where word=?", "Candor"));
    }
}
