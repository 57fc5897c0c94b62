// Stand-in for a Google Mobile Ads internal (not served): ad request builder.
package ads.bridge;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class AdRequestConfigBuilder {
    public final ArrayList keywords = new ArrayList();
    public final HashSet testDeviceIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap customTargeting = new HashMap();
    public final HashSet excludedIds = new HashSet();
    public final Bundle networkExtras = new Bundle();
    public final HashSet contentUrls = new HashSet();
    public int requestFlags = -1;
    public boolean forceTestAds;
    public int version = -1;
}
