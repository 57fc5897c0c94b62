// Stand-in for a Google Mobile Ads internal (not served): native ad image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class k40 {
    public Drawable q;
}
