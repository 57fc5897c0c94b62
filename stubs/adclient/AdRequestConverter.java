// Stand-in for a Google Mobile Ads internal (not served): turns request data into a request parcel.
package adclient;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzn;

public final class AdRequestConverter {
    public static zzm convert(Context context, AdRequestData data) {
        zzn builder = new zzn();
        builder.zzg(data.requestTimeMillis);
        return builder.zza();
    }
}
