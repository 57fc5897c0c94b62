// Stand-in for a Google Mobile Ads internal (not served): cache write callback.
package com.google.android.gms.internal.ads;

import cache.ApiResponse;

public interface v30 {
    void a(ApiResponse response);

    void zzf(String error);
}
