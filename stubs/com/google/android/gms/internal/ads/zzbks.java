// Stand-in for a Google Mobile Ads internal (not served): H5 ad callback binder wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.h5.H5AdCallback;

public final class zzbks {
    public final H5AdCallback callback;

    public zzbks(H5AdCallback callback) {
        this.callback = callback;
    }
}
