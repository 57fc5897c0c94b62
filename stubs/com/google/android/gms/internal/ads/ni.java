// Stand-in for a Google Mobile Ads internal (not served): custom ad click listener type.
package com.google.android.gms.internal.ads;

public class ni {
}
