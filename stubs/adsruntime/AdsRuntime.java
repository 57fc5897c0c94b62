// Stand-in for a Google Mobile Ads internal (not served): runtime services: cookie manager, clock and exception reporter.
package adsruntime;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import com.google.android.gms.common.util.Clock;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final CookieManagerProvider cookieManagerProvider = new CookieManagerProvider();
    public final Clock clock = System::currentTimeMillis;
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class CookieManagerProvider {
        public CookieManager zza(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Reports exceptions to the log. */
    public static final class ExceptionReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
