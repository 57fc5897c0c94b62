// Stand-in for a Google Mobile Ads internal (not served): ad request parcel builder.
package com.google.android.gms.ads.internal.client;

public final class zzn {
    public long requestTimeMillis;

    public void zzg(long requestTimeMillis) {
        this.requestTimeMillis = requestTimeMillis;
    }

    public zzm zza() {
        return new zzm();
    }
}
