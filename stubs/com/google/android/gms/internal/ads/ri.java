// Stand-in for a Google Mobile Ads internal (not served): ad loader request type.
package com.google.android.gms.internal.ads;

public class ri {
}
