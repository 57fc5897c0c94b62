// Stand-in for a Google Mobile Ads internal (not served): runtime services: cookie manager and clock.
package adsruntime;

import android.content.Context;
import android.webkit.CookieManager;
import com.google.android.gms.common.util.Clock;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final CookieManagerProvider cookieManagerProvider = new CookieManagerProvider();
    public final Clock clock = System::currentTimeMillis;

    public static final class CookieManagerProvider {
        public CookieManager zza(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
