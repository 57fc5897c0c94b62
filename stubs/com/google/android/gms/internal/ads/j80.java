// Stand-in for a Google Mobile Ads internal (not served): ad event type.
package com.google.android.gms.internal.ads;

public class j80 {
}
