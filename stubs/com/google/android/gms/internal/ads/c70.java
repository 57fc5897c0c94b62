// Stand-in for a Google Mobile Ads internal (not served): queued request type.
package com.google.android.gms.internal.ads;

public class c70 {
}
