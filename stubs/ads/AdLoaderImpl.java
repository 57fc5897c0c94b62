// Stand-in for a Google Mobile Ads internal (not served): no-op ad loader; listener hears every load fail (TaskRunnable 12).
package ads;

import ads.bridge.AdEventListener;

public class AdLoaderImpl {
    public AdEventListener listener;
}
