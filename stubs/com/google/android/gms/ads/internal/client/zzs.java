// Stand-in for a Google Mobile Ads internal (not served): ad size parcel type.
package com.google.android.gms.ads.internal.client;

public class zzs {
}
