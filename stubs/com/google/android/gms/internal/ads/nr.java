// Stand-in for a Google Mobile Ads internal (not served): queued item factory.
package com.google.android.gms.internal.ads;

public final class nr {
    public static ou0 c0(c70 request) {
        return new ou0();
    }
}
