// Stand-in for a Google Mobile Ads internal (not served): binder stub holder; reading c only loads the class.
package com.google.android.gms.internal.ads;

public final class ko {
    public static int c;
}
