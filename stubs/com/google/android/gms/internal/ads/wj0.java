// Stand-in for a Google Mobile Ads internal (not served): queue holder.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class wj0 {
    public final ArrayDeque a = new ArrayDeque();
}
