// Stand-in for a Google Mobile Ads internal (not served): H5 ads manager binder interface.
package com.google.android.gms.internal.ads;

public interface gk {
}
