// Stand-in for a Google Mobile Ads internal (not served): correlation options type.
package com.google.android.gms.internal.ads;

public class zzbfr {
}
