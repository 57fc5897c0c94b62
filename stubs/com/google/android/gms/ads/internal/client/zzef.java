// Stand-in for a Google Mobile Ads internal (not served): ad metadata listener type.
package com.google.android.gms.ads.internal.client;

public class zzef {
}
