// Stand-in for a Google Mobile Ads internal (not served): signal generator creator binder interface.
package com.google.android.gms.internal.ads;

public interface yr {
}
