// Stand-in for Google Mobile Ads AdRequest (not served).
package com.google.android.gms.ads;

import ads.bridge.AdRequestConfig;

public class AdRequest {
    public AdRequestConfig request;
}
