// Stand-in for a Google Mobile Ads internal (not served): response cache: keeps at most 20 entries, newest kept.
package cache;

import com.google.android.gms.internal.ads.g80;
import java.util.HashMap;
import java.util.Map;

public class ResponseCache {
    public final Map<String, CacheEntry> entries = new HashMap<>();

    public void trimEntries() {
        while (entries.size() > 20) {
            String oldest = null;
            for (Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
                if (oldest == null || entry.getValue().time < entries.get(oldest).time) {
                    oldest = entry.getKey();
                }
            }
            entries.remove(oldest);
        }
    }

    public void persist(g80 request) {
    }
}
