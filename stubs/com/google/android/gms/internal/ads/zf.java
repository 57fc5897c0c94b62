// Stand-in for a Google Mobile Ads internal (not served): signal listener type.
package com.google.android.gms.internal.ads;

public class zf {
}
