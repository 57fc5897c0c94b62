// Stand-in for a Google Mobile Ads internal (not served): owner of a request queue, t.
package com.google.android.gms.internal.ads;

public class RequestQueueOwner {
    public final wj0 t = new wj0();
}
