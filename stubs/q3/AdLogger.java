// Stand-in for the Google Mobile Ads logger (not served).
package q3;

import android.util.Log;

public final class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
