// Stand-in for a Google Mobile Ads internal (not served): builds the request parcel from a request snapshot.
package ads.bridge;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzn;

public final class AdRequestParcel {
    public static zzm buildRequest(Context context, AdRequestConfig config) {
        zzn builder = new zzn();
        builder.zzg(config.lastUpdated);
        return builder.zza();
    }
}
