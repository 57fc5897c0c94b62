// Stand-in for a Google Mobile Ads internal (not served): cache request type.
package com.google.android.gms.internal.ads;

public class g80 {
}
