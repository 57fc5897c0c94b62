// Stand-in for a Google Mobile Ads internal (not served): custom ad listener type.
package com.google.android.gms.internal.ads;

public class pi {
}
