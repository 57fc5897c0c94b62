// Stand-in for Google Mobile Ads AdLoader (not served).
package com.google.android.gms.ads;

import android.content.Context;
import ads.bridge.RemoteAdManager;

public class AdLoader {
    public Context context;
    public RemoteAdManager adService;
}
