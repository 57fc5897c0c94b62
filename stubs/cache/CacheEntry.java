// Stand-in for a Google Mobile Ads internal (not served): cached response: time stored, body, tags.
package cache;

import java.util.HashSet;

public class CacheEntry {
    public final long time;
    public final Object body;
    public final HashSet tags;

    public CacheEntry(long time, Object body, HashSet tags) {
        this.time = time;
        this.body = body;
        this.tags = tags;
    }
}
