/*
 * Builds a word-search game and runs its board on screen. The constructor reads the level, help
 * and word-count settings. It places words from the given list into an empty grid by random trial,
 * fills the remaining cells with random letters and starts a GameSession. A drag draws a straight
 * selection; on release, any hidden word whose two end cells match the selection in either order
 * is marked found. When no word is left unfound, the clock stops and a countdown starts. redraw()
 * posts the info-line update and the repaint to the handler, where a finished countdown ends the
 * game and notifies the listener.
 */
package wordsearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import app.callback.OverlayListener;
import game.GameSession;
import timer.TimerState;

/**
 * Word-search board. The words are hidden in a square letter grid (8 + difficulty "b16" cells a
 * side; easy levels only across and down, harder ones also diagonal and backwards); the player
 * drags over a word to mark it. The info line shows the time, the count found and, with help
 * ("b18" 1), the words still hidden. One second after the last word is found the listener is told.
 */
public class WordSearchView extends View {
    /**
     * Step vectors (dx, dy). The first two go across and down, the first four add both diagonals,
     * and all eight add the reversed ones; placement draws from the first 2, 4 or 8 according to
     * the level.
     */
    public static final int[][] DIRECTIONS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}, {-1, 0}, {0, -1}, {-1, -1}, {-1, 1}};
    public final OverlayListener listener;
    public final TextView infoView;
    public final Handler handler;
    public final boolean help;
    public final int size;
    public char[][] puzzle;
    public final ArrayList<String> words = new ArrayList<>();
    /**
     * One entry per placed word, in the same order as words, holding the start x, start y, end x
     * and end y of its cells.
     */
    public final ArrayList<int[]> placements = new ArrayList<>();
    /**
     * Parallel to words: null while a word is unfound, then its placement array, which onDraw
     * strokes as a highlight.
     */
    public final ArrayList<int[]> found = new ArrayList<>();
    public TimerState timer = new TimerState();
    public boolean needsRedraw;
    public boolean countingDown;
    public int countdown;
    public boolean finished;
    /**
     * Cells of the current drag as start x, start y, end x, end y; null when no drag is in
     * progress.
     */
    public int[] selection;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int textColor;

    public WordSearchView(Context context, OverlayListener listener, Vector<String> wordList, TextView infoView, Handler handler) {
        super(context);
        this.listener = listener;
        this.infoView = infoView;
        this.handler = handler;
        textColor = AppUtils.isDarkMode(context) ? Color.WHITE : Color.BLACK;
        // Level "b16" defaults to 5, which gives a 13-cell board using all eight directions.
        int level = PrefUtils.getInt(context, "b16", 5);
        help = PrefUtils.getInt(context, "b18", 0) == 1;
        size = 8 + level;
        // Words wanted: 5 for each step of "b17", so 0 gives 5 and 1 gives 10.
        int wanted = 5 * (PrefUtils.getInt(context, "b17", 0) + 1);
        puzzle = new char[size][size];
        Random random = new Random();
        // Words are tried in list order until enough are placed; a word that fails all 100 random
        // tries is skipped, so fewer than wanted may be placed.
        for (int i = 0; i < wordList.size() && words.size() < wanted; i++) {
            String word = wordList.get(i).toUpperCase();
            // Only words of two or more letters A to Z after upper-casing, and no longer than the
            // side, are placed.
            if (!word.matches("[A-Z]{2,}") || word.length() > size) continue;
            for (int attempt = 0; attempt < 100; attempt++) {
                int[] d = DIRECTIONS[random.nextInt(level < 2 ? 2 : level < 4 ? 4 : 8)];
                int x = random.nextInt(size), y = random.nextInt(size);
                // fits() lets words cross only where they share a letter, so every shared cell
                // holds the right letter for both words.
                if (fits(word, x, y, d)) {
                    for (int k = 0; k < word.length(); k++) puzzle[y + k * d[1]][x + k * d[0]] = word.charAt(k);
                    words.add(word);
                    // The end cell is start + (length - 1) * direction; for example, a 4-letter
                    // word at (2, 5) going {1, -1} ends at (5, 2).
                    placements.add(new int[]{x, y, x + (word.length() - 1) * d[0], y + (word.length() - 1) * d[1]});
                    break;
                }
            }
        }
        // One null slot per placed word keeps found aligned with words and placements.
        for (String word : words) found.add(null);
        // Cells still 0 after placement get a random letter from A to Z.
        for (char[] row : puzzle) {
            for (int x = 0; x < size; x++) if (row[x] == 0) row[x] = (char) ('A' + random.nextInt(26));
        }
        // Touches are ignored while status is 0, so the board becomes playable only from here.
        timer.status = 1;
        resume();
    }

    public final boolean fits(String word, int x, int y, int[] d) {
        // Walks the word's cells from (x, y) along d; any cell off the board, or holding a letter
        // other than the word's, rejects the spot. Empty cells are char 0.
        for (int k = 0; k < word.length(); k++, x += d[0], y += d[1]) {
            if (x < 0 || y < 0 || x >= size || y >= size || (puzzle[y][x] != 0 && puzzle[y][x] != word.charAt(k))) return false;
        }
        return true;
    }

    /** Starts (again) the clock of this game; the previous session is stopped. */
    public void resume() {
        // The static current session is replaced, so only the newest board's session stays
        // current.
        if (GameSession.current != null) GameSession.current.stop();
        GameSession.current = new GameSession(this);
        needsRedraw = true;
    }

    public void destroy() {
        if (GameSession.current != null) GameSession.current.stop();
        // Status 0 also makes onTouchEvent ignore any further touches.
        timer.status = 0;
    }

    /** Called from the clock thread when something changed: shows it on the UI thread. */
    public void redraw() {
        // The flag is cleared here only outside the countdown; while counting down, it stays set.
        if (!countingDown) needsRedraw = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs once: countingDown is cleared before destroy() and the listener call, so a
                // later posted runnable skips this block.
                if (countingDown && finished) {
                    countingDown = false;
                    destroy();
                    listener.onDataChanged();
                }
                ArrayList<String> left = new ArrayList<>();
                // Words whose found slot is still null are the ones left, and the found count is
                // the total minus these.
                for (int i = 0; i < words.size(); i++) if (found.get(i) == null) left.add(words.get(i));
                // For example, 6523 hundredths with 3 of 5 words found reads "1:05   3/5".
                String info = ScoreFormatter.format(timer.elapsed, false) + "   " + (words.size() - left.size()) + "/" + words.size();
                // The words still hidden are added on a second line only when help is on and some
                // are left.
                infoView.setText(help && !left.isEmpty() ? info + "\n" + TextUtils.join(", ", left) : info);
                invalidate();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cells are square, sized from the shorter side, and touches outside the grid are clamped
        // to the nearest edge cell.
        float cell = (float) Math.min(getWidth(), getHeight()) / size;
        int x = Math.max(0, Math.min(size - 1, (int) (event.getX() / cell)));
        int y = Math.max(0, Math.min(size - 1, (int) (event.getY() / cell)));
        if (timer.status == 0) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selection = new int[]{x, y, x, y};
        } else if (selection != null) {
            // Offsets of the finger's cell from the drag's start cell.
            int dx = x - selection[0], dy = y - selection[1];
            // A line runs across, down or diagonally; a drag in between snaps to the longer side.
            if (dx != 0 && dy != 0 && Math.abs(dx) != Math.abs(dy)) {
                // For example, dx 3 and dy 1 become dx 3 and dy 0, while dx 2 and dy -2 form a
                // diagonal and stay.
                if (Math.abs(dx) > Math.abs(dy)) dy = 0; else dx = 0;
            }
            selection[2] = selection[0] + dx;
            selection[3] = selection[1] + dy;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (int i = 0; i < words.size(); i++) {
                    int[] p = placements.get(i);
                    // A word counts when the selection's ends match its placement's ends either
                    // way round, so a drag from the last letter to the first also finds it.
                    boolean same = p[0] == selection[0] && p[1] == selection[1] && p[2] == selection[2] && p[3] == selection[3];
                    boolean reversed = p[0] == selection[2] && p[1] == selection[3] && p[2] == selection[0] && p[3] == selection[1];
                    // A word already found keeps its first placement; only unfound slots are set.
                    if (found.get(i) == null && (same || reversed)) found.set(i, p);
                }
                selection = null;
                // No null left means every placed word is found; with no words placed at all, this
                // holds on the first release.
                if (!found.contains(null)) {
                    timer.status = 0;
                    // The toast shows the time with hundredths, for example "1:05.23".
                    countdown = 100;
                    countingDown = true;
                    AppUtils.showToast(getContext(), "Well done! " + ScoreFormatter.format(timer.elapsed, true), 0);
                }
                needsRedraw = true;
            }
            // Repaints the selection line on every move.
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same cell size as onTouchEvent, so drawn cells line up with touched cells.
        float cell = (float) Math.min(getWidth(), getHeight()) / size;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps on a stroke 0.8 of a cell wide make each highlight a capsule that covers the
        // letters at both ends.
        paint.setStrokeWidth(cell * 0.8f);
        // Found words are stroked before the letters, so the translucent highlights lie under
        // them; drawLine skips the null slots of unfound words.
        for (int[] p : found) drawLine(canvas, p, cell, 0x559acebd);
        drawLine(canvas, selection, cell, 0x559abdee);
        paint.setColor(textColor);
        paint.setTextSize(cell * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Letters are centred in each cell, and a baseline at 0.75 of the cell height
                // places the 0.6-cell text roughly mid-cell.
                canvas.drawText(String.valueOf(puzzle[y][x]), (x + 0.5f) * cell, (y + 0.75f) * cell, paint);
            }
        }
    }

    public final void drawLine(Canvas canvas, int[] p, float cell, int color) {
        // Null means there is nothing to draw: either an unfound word or no current drag.
        if (p == null) return;
        paint.setColor(color);
        // Lines join cell centres; the +0.5 moves each point from a cell's corner to its middle.
        canvas.drawLine((p[0] + 0.5f) * cell, (p[1] + 0.5f) * cell, (p[2] + 0.5f) * cell, (p[3] + 0.5f) * cell, paint);
    }
}
