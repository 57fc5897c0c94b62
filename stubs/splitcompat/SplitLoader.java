// Stand-in for Play Core SplitCompat (not served): splits cannot be loaded here, so install reports failure.
package splitcompat;

import android.content.Context;

public final class SplitLoader {
    public static boolean install(Context context, boolean emulate) {
        return false;
    }
}
