// Stand-in for Google Mobile Ads NativeAd (not served): no ad is ever loaded, so none is made.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.k40;

public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract k40 e();

    public abstract Double g();

    public abstract String h();

    public abstract Object i();
}
