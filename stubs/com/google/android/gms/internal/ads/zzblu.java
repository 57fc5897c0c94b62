// Stand-in for a Google Mobile Ads internal (not served): adapter status parcel type.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public final class zzblu {
    public static final Parcelable.Creator<zzblu> CREATOR = null;
}
