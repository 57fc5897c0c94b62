// Stand-in for a Google Mobile Ads internal (not served): native ad failed listener type.
package com.google.android.gms.internal.ads;

public class ji {
}
