// Stand-in for a Google Mobile Ads internal (not served): app settings snapshot.
package com.google.android.gms.internal.ads;

public final class ds {
    public final String e;
    public final long f;

    public ds(String json, long lastUpdateMillis) {
        this.e = json;
        this.f = lastUpdateMillis;
    }
}
