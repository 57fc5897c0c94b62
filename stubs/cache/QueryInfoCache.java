// Stand-in for a Google Mobile Ads internal (not served): query info cache per third-party-cookie setting.
package cache;

import android.content.Context;
import android.util.Pair;
import java.util.HashMap;

public class QueryInfoCache {
    public Context context;
    public final HashMap entries = new HashMap();
    public final HashMap pendingRequests = new HashMap();

    public void deliver(CachedQueryInfo info, Pair request, boolean fromCache) {
    }
}
