// Stand-in for Google Mobile Ads AdRequest (not served).
package g3;

import ads.bridge.AdRequestConfig;

public class AdRequestWrapper {
    public AdRequestConfig request;
}
