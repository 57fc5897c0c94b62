// Stand-in for a Google Mobile Ads internal (not served): provider.
package com.google.android.gms.internal.ads;

public interface w71 {
    Object zzb();
}
