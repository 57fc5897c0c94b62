// Stand-in for a Google Mobile Ads internal (not served): ad overlay holding its web view.
package com.google.android.gms.ads.internal.overlay;

public class n_2 {
    public Object d;
}
