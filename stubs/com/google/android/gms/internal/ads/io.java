// Stand-in for a Google Mobile Ads internal (not served): offline utils binder interface.
package com.google.android.gms.internal.ads;

public interface io {
}
