// Stand-in for a Google Mobile Ads internal (not served): exception reporter; logs the error.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbup {
    public static zzbup zza(Context context) {
        return new zzbup();
    }

    public void zzh(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
