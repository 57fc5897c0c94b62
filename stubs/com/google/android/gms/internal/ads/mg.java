// Stand-in for a Google Mobile Ads internal (not served): feature flag, off.
package com.google.android.gms.internal.ads;

public final class mg {
    public static final mg g = new mg();

    public Object o() {
        return Boolean.FALSE;
    }
}
