// Stand-in for a Google Mobile Ads internal (not served): ad fetch listener type.
package com.google.android.gms.internal.ads;

public class hq {
}
