package app.controller;

import android.view.View;

import java.util.ArrayList;

/**
 * The words looked at, newest first (d), the one shown (index a), and the back (b, older) and
 * forward (c, newer) arrows.
 */
public final class WordHistory {
    private static WordHistory instance;
    public int a;
    public Object b;
    public Object c;
    public final ArrayList<String> d = new ArrayList<>();

    public static synchronized WordHistory getInstance() {
        if (instance == null) {
            instance = new WordHistory();
        }
        return instance;
    }

    /** Back to the newest word. */
    public final void reset() {
        a = 0;
    }

    /** Whether index a points at a word. */
    public final boolean hasCurrent() {
        return a >= 0 && a < d.size();
    }

    /** Keeps the arrows and shows each only when there is a word that way. */
    public final void d(View back, View forward) {
        b = back;
        c = forward;
        if (back != null) {
            back.setVisibility(a + 1 < d.size() ? View.VISIBLE : View.INVISIBLE);
        }
        if (forward != null) {
            forward.setVisibility(a > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A word looked up: it becomes the newest and the one shown, unless it is the one shown. */
    public final void add(String word) {
        if (hasCurrent() && d.get(a).equals(word)) {
            return;
        }
        d.remove(word);
        d.add(0, word);
        a = 0;
    }
}
