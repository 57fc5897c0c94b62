// Stand-in for a Google Mobile Ads internal (not served): H5 ad callback type.
package com.google.android.gms.ads.h5;

public interface H5AdCallback {
}
