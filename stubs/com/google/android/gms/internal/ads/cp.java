// Stand-in for a Google Mobile Ads internal (not served): query info generator lookup; no ads module here, so there is no generator.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class cp {
    public static vr e(Context context) {
        return null;
    }
}
