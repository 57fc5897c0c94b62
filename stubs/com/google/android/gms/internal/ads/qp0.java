// Stand-in for a Google Mobile Ads internal (not served): function.
package com.google.android.gms.internal.ads;

public interface qp0 {
    Object apply(Object input);
}
