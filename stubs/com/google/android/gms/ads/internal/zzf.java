// Stand-in for a Google Mobile Ads internal (not served): ad event hook; no ads here.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.j80;

public final class zzf {
    public static void zze(j80 event, Long time) {
    }
}
