// Stand-in for a Google Mobile Ads internal (not served): ad view manager: c = video controller, h = remote ad manager, j = container; with no ads module it loads nothing.
package androidx.work.impl.model;

import ads.bridge.AdRequestConfig;

public class l_2 {
    public Object c;
    public Object h;
    public Object j;

    public void loadAd(AdRequestConfig request) {
    }
}
