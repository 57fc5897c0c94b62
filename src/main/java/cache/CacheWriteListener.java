/*
 * Completion callback that writes a successful response into ResponseCache. It records the body
 * under its key with the current time from the AdsRuntime clock, then trims and persists the
 * cache. zzf ignores errors, so a failed request leaves the cache unchanged.
 */
package cache;

import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.v30;

import java.util.HashSet;

import adsruntime.AdsRuntime;

public final class CacheWriteListener implements v30 {
    public final g80 request;
    public final ResponseCache cache;
    public final String key;

    public CacheWriteListener(g80 request, ResponseCache cache, String key) {
        this.request = request;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final void a(ApiResponse apiResponse) {
        if (apiResponse == null) return;
        // Holding the cache's monitor keeps the put, the trim and the persist together against
        // other code that synchronizes on the same cache.
        synchronized (cache) {
            CacheEntry entry = new CacheEntry(AdsRuntime.instance.clock.currentTimeMillis(), apiResponse.body, new HashSet<>());
            cache.entries.put(key, entry);
            cache.trimEntries();
            cache.persist(request);
        }
    }

    @Override
    public final void zzf(String error) {

    }
}
