/*
 * Static helpers that join ints, longs and strings into a String or StringBuilder, plus one method
 * that applies a named final state to a view. In the joining helpers the pieces appear in the
 * output in a fixed order that is not always the argument order.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.view.View;

/**
 * String-building helpers shared by app code.
 */
public final class a_2 {

    /**
     * The number goes after the string, so e(5, "id=") gives "id=5".
     */
    public static String e(int n, String s) {
        return s + n;
    }

    /**
     * The number sits between the two strings: f(3, "[", "]") gives "[3]".
     */
    public static String f(int n, String a, String b) {
        return a + n + b;
    }

    public static String h(long n, String s) {
        return s + n;
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder p(int n, String a, String b) {
        return new StringBuilder(a).append(n).append(b);
    }

    public static StringBuilder r(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder u(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Appends to the caller's builder, so sb itself is changed as well as turned into the returned
     * String.
     */
    public static String o(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Same appends as o, but only changes sb and returns nothing.
     */
    public static void z(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * A fragment special-effects operation's final state applied to its view (library path,
     * app.tasks.BackgroundTask 3; nothing in the app runs fragment transitions through it).
     */
    public static void a(Object state, View view) {
        // A null state becomes the string "null", which matches no name and so falls through to
        // INVISIBLE.
        String name = String.valueOf(state);
        if (name.equals("REMOVED")) {
            // A view without a parent is left as it is; the parent is cast to ViewGroup before
            // removal.
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            // Any name other than VISIBLE or GONE, including INVISIBLE or an unknown one, ends as
            // View.INVISIBLE.
            view.setVisibility(name.equals("VISIBLE") ? View.VISIBLE : name.equals("GONE") ? View.GONE : View.INVISIBLE);
        }
    }
}
