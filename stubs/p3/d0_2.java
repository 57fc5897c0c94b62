// Stand-in for a Google Mobile Ads internal (not served): logger.
package p3;

import android.util.Log;

public final class d0_2 {
    public static void m(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
