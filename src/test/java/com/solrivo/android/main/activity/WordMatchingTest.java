/*
 * Plays the word matching game through its drawer row. choose waits for the level dialog (not the
 * progress dialog shown while the game data builds), picks a row and waits for a board of (level +
 * 3) squared tiles. The tests score a round into the wrd_matching table and the score list, check
 * that a board in play comes back on the next open, check that a failed data build closes the game
 * with a toast, and check the score list's sorting.
 */
package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordMatchingTest {

    /** Picks the board's level in the game's dialog once its data is built, and waits for the board. */
    static void choose(ActivityWordMatching game, int level) {
        AppDriver.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ProgressDialog extends AlertDialog, so it has to be excluded, or the wait could end
            // on the building dialog.
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(level);
        // Level 0 gives a 3x3 board of 9 tiles; level 1 gives 4x4, 16 tiles.
        AppDriver.waitFor(() -> game.grid.getChildCount() == (level + 3) * (level + 3));
    }

    static ArrayList<String> tiles(ActivityWordMatching game) {
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < game.grid.getChildCount(); i++) {
            words.add(((TextView) game.grid.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void aRoundIsTimedAnsweredAndScoredIntoTheScoreListThenTheNextBoardFlipsIn() {
        ActivityWordMatching game = (ActivityWordMatching) GameScreensTest.openFromDrawer(AppDriver.startDictionary(), "Word matching");
        choose(game, 0);
        // Waiting for "00:01" in the title means the round's clock has ticked once before any
        // answer is given.
        AppDriver.waitFor(() -> "00:01".equals(game.getTitle().toString()));
        // A tapped tile tells its meaning: the tile of the meaning asked holds the answer.
        String asked = ((TextView) game.findViewById(R.id.meaning)).getText().toString();
        String right = null;
        for (int i = 0; i < 9; i++) {
            game.grid.getChildAt(i).performClick();
            AppDriver.waitFor(() -> true);
            String toast = ShadowToast.getTextOfLatestToast();
            // Toasts read "word - meaning", so the tile whose toast ends with the asked meaning
            // gives the right word before the separator.
            if (toast.endsWith(" - " + asked)) right = toast.substring(0, toast.indexOf(" - "));
        }
        EditText answer = game.findViewById(R.id.answer);
        for (int i = 0; i < 9; i++) {
            // One right answer and eight wrong ones, each sent with the done action, make up all
            // nine turns of the 3x3 board.
            answer.setText(i == 0 ? right : "wrong");
            answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        Cursor row = AppUtils.openDatabase(game).rawQuery("select _id,score,status,level,found,total from wrd_matching");
        assertTrue(row.moveToFirst());
        // The row read is score 1, Lost, level 1, found 1 and total 9: level index 0 is stored as
        // 1, and the list below shows it as "3 X 3".
        assertEquals("1 Lost 1 1 9", row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(4) + " " + row.getString(5));
        long id = row.getLong(0);
        row.close();
        ScoreActivity scores = (ScoreActivity) AppDriver.openNext();
        AppDriver.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) scores.findViewById(R.id.rv)).getChildCount() == 1);
        // The new round's row is the selected one and is drawn with the 0xfff2f0f0 highlight.
        assertEquals(id, scores.adapter.selectedId);
        assertEquals(0xfff2f0f0, ((ColorDrawable) scores.findViewById(R.id.inner).getBackground()).getColor());
        assertEquals("3 X 3", ((TextView) scores.findViewById(R.id.level)).getText().toString());
        // The next board, dealt at the level chosen, flips in over the picture of the last one.
        choose(game, 1);
        // The image view must hold the picture of the last board before the flip animation plays
        // over it.
        assertNotNull(((ImageView) game.findViewById(R.id.image_view)).getDrawable());
        assertTrue(shadowOf((android.view.View) game.findViewById(R.id.game_screen)).getAnimations().contains(game.flipAnimation));
    }

    @Test
    public void theBoardInPlayIsSavedAndDealtAgainOnTheNextOpen() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivityWordMatching game = (ActivityWordMatching) GameScreensTest.openFromDrawer(main, "Word matching");
        choose(game, 1);
        ArrayList<String> board = tiles(game);
        game.finish();
        ActivityWordMatching again = (ActivityWordMatching) GameScreensTest.openFromDrawer(main, "Word matching");
        // No level dialog is answered here: the saved 4x4 board is dealt straight away, and its
        // tiles must match in order.
        AppDriver.waitFor(() -> again.grid.getChildCount() == 16);
        assertEquals(board, tiles(again));
    }

    @Test
    public void gameDataThatCannotBeBuiltClosesTheGameWithAToast() {
        DictionaryActivity main = AppDriver.startDictionary();
        // A folder where the game's zip would be copied: the build finds no zip.
        new File(main.getCacheDir(), "font").mkdirs();
        ActivityWordMatching game = (ActivityWordMatching) GameScreensTest.openFromDrawer(main, "Word matching");
        AppDriver.waitFor(game::isFinishing);
        AppDriver.waitFor(() -> true);
        assertEquals("Error occured while trying to build game data", ShadowToast.getTextOfLatestToast());
        // Neither the progress dialog field nor a shown dialog may outlive the failed build.
        assertFalse(game.progressDialog != null || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScoreListSortsByPointsAndItsOtherItemsClose() {
        DictionaryActivity main = AppDriver.startDictionary();
        main.database.execute("insert into wrd_matching (user_id,time,score,status,duration,level,found,total) values "
                + "(1,1,2,'Lost',30,1,2,9), (1,2,9,'Won',20,1,9,9), (1,3,5,'Lost',10,2,5,16)");
        ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class,
                new Intent().putExtra("table", "wrd_matching")).setup().get();
        // The default order [5, 9, 2] is the rows by time, newest first; sorting by points gives
        // [9, 5, 2].
        assertEquals("[5, 9, 2]", points(scores));
        scores.onMenuItemClick(new RoboMenuItem(R.id.sort_by_point));
        assertEquals("[9, 5, 2]", points(scores));
        scores.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(scores.isFinishing());
    }

    static String points(ScoreActivity scores) {
        ArrayList<Integer> points = new ArrayList<>();
        // Reads points in adapter order, so the string shows the list's order.
        for (app.model.ScoreEntry entry : scores.adapter.items) points.add(entry.points);
        return points.toString();
    }
}
