/*
 * Plays the word search game from its drawer row. open waits for the menu page (page 0); play
 * starts a board and lays it out at a fixed 100 px a cell, so a cell's centre is its index times
 * 100 plus 50. drag sends only a down and an up event, which is all a selection or tap needs here.
 * The tests cover picking a theme, finishing a game into the records page (page 4), and the clock
 * stopping while paused.
 */
package com.solrivo.android.main.activity;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The word search game, from its drawer row. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchActivityTest {

    static WordSearchActivity open() {
        WordSearchActivity a = (WordSearchActivity) AppDriver.openFromDrawer(AppDriver.startDictionary(), "Word search game");
        AppDriver.waitFor(() -> a.currentPage == 0);
        return a;
    }

    /** A finger pressed on the view at one point and lifted at another. */
    static void drag(View view, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // The down and up events are 100 ms apart with no move events between them; with equal
        // points the pair acts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Taps Play and returns the board, laid out 100 px a cell. */
    static View play(WordSearchActivity a) {
        a.findViewById(R.id.btnPlay).performClick();
        // A positive elapsed time shows the game's clock is running before the board is measured.
        AppDriver.waitFor(() -> a.searchView != null && a.searchView.timer.elapsed > 0);
        int side = 100 * a.searchView.size;
        // Exact specs force the square side to 100 * size, so a size of 10 gives 1000 px and cell
        // (3, 2) is centred at (350, 250).
        a.searchView.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY));
        a.searchView.layout(0, 0, side, side);
        return a.searchView;
    }

    @Test
    public void anOptionPickedFromItsListShowsOnTheMenu() {
        WordSearchActivity a = open();
        assertNotNull(AppDriver.find(a.pageContainer, "Animals"));
        a.findViewById(R.id.temaSurface).performClick();
        // The parent row of the "Nature" label gets the touch, and a drag to the same point acts
        // as a tap.
        View nature = (View) AppDriver.find(a.pageContainer, "Nature").getParent();
        drag(nature, 1, 1, 1, 1);
        assertEquals(0, a.currentPage);
        assertNotNull(AppDriver.find(a.pageContainer, "Nature"));
    }

    @Test
    public void aGamePlayedToItsEndIsListedOnTheRecords() {
        WordSearchActivity a = open();
        View board = play(a);
        // Each placement holds a start and an end cell (x then y). The drag runs from centre to
        // centre, so every placed word is selected.
        for (int[] p : a.searchView.placements) drag(board, p[0] * 100 + 50, p[1] * 100 + 50, p[2] * 100 + 50, p[3] * 100 + 50);
        AppDriver.waitFor(() -> AppDriver.shown("New record! Your name:") != null);
        DictionaryActivityTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Tester");
        AppDriver.tap("OK");
        // After OK the game shows the records page, which must list the name just entered.
        AppDriver.waitFor(() -> a.currentPage == 4 && AppDriver.find(a.pageContainer, "Tester") != null);
        View row = (View) AppDriver.find(a.pageContainer, "Tester").getParent();
        // The row's first child holds the rank, and the only record is ranked "#1".
        assertEquals("#1", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
    }

    @Test
    public void theGameClockStandsStillWhileTheScreenIsHidden() throws InterruptedException {
        WordSearchActivity a = open();
        play(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        // The first sleep lets a tick that was already due land before elapsed is read.
        Thread.sleep(50);
        int elapsed = a.searchView.timer.elapsed;
        Thread.sleep(300);
        // After 300 ms more while paused, elapsed must not have moved.
        assertEquals(elapsed, a.searchView.timer.elapsed);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppDriver.waitFor(() -> a.searchView.timer.elapsed > elapsed);
        // Back during play returns to the menu page rather than leaving the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, a.currentPage);
    }
}
