// Stand-in for the Google Mobile Ads service registry (not served): A.g reports exceptions to the log.
package m3;

import android.util.Log;

public final class g_2 {
    public static final g_2 A = new g_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
