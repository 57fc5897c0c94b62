// Stand-in for Google Mobile Ads client flags (not served): d.c.zze() is off.
package com.google.android.gms.ads.internal.client;

public final class ClientFlags {
    public static final ClientFlags d = new ClientFlags();
    public final ClientFlags c = this;

    public boolean zze() {
        return false;
    }
}
