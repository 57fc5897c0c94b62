// Stand-in for a Google Mobile Ads internal (not served): factory.
package com.google.android.gms.internal.ads;

public interface x71 {
    Object zzb();
}
