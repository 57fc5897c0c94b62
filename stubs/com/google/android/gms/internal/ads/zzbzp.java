// Stand-in for a Google Mobile Ads internal (not served): query info request.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzm;

public final class zzbzp {
    public final String format;
    public final zzm request;

    public zzbzp(Object adString, String format, Object adUnitId, zzm request) {
        this.format = format;
        this.request = request;
    }
}
