// Stand-in for a Google Mobile Ads internal (not served): logger.
package q3;

import android.util.Log;

public final class f_2 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
