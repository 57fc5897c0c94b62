// Stand-in for a Google Mobile Ads internal (not served): local banner ad manager factory.
package ads.bridge;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.km;

public interface BannerManagerFactory {
    Object create(Context context, zzs adSize, String adUnitId, km adapterCreator, int version);
}
