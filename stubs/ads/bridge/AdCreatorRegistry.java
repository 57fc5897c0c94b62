// Stand-in for a Google Mobile Ads internal (not served): creator registry: bannerFactory = local banner factory.
package ads.bridge;

import android.content.Context;
import android.util.Log;

public class AdCreatorRegistry {
    public Object bannerFactory;

    public static void reportFallback(Context context, String adType) {
        Log.i("Ads", "Using fallback for " + adType);
    }
}
