// Stand-in for a Google Mobile Ads internal (not served): queued item type.
package com.google.android.gms.internal.ads;

public class ou0 {
}
