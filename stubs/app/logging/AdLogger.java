// Stand-in for the Google Mobile Ads logger (not served).
package app.logging;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
