// Stand-in for a Google Mobile Ads internal (not served): ad load request type.
package com.google.android.gms.internal.ads;

public class xo {
}
