// Stand-in for a Google Mobile Ads internal (not served): ad request option type.
package com.google.android.gms.ads.internal.client;

public class zzy {
}
