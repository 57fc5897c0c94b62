// Stand-in for a Google Mobile Ads internal (not served): client API binder that creates the ad managers.
package ads.bridge;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.zzbks;
import dynamic.WrappedObject;

public interface ClientApi {
    Object createBannerAdManager(WrappedObject context, zzs adSize, String adUnitId, km adapterCreator, int version);

    Object createOfflineUtils(WrappedObject context, im adapterCreator, int version);

    Object createSignalGenerator(WrappedObject context, im adapterCreator, int version);

    Object createH5AdsManager(WrappedObject context, im adapterCreator, int version, zzbks callback);
}
