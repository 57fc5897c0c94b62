// Stand-in for a Google Mobile Ads internal (not served): no-op initializer; completionListener hears of completion (TaskRunnable 13).
package ads;

import com.google.android.gms.internal.ads.wk;

public class AdInitializerImpl {
    public wk completionListener;
}
