// Stand-in for a Google Mobile Ads internal (not served): native ad loaded listener type.
package com.google.android.gms.internal.ads;

public class ti {
}
