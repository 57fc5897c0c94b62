// Stand-in for a Google Mobile Ads internal (not served): fallback H5 ads manager.
package com.google.android.gms.internal.ads;

public class lk implements gk {
}
