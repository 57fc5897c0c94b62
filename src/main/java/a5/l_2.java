package a5;

import android.content.Context;

/**
 * App holder placed here by R8: the context and index s0_2's caller gives it.
 */
public final class l_2 {
    public final Context a;
    public final int b;

    public l_2(Context a, int b) {
        this.a = a;
        this.b = b;
    }
}
