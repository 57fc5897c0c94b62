/*
 * Creates a new CacheWriteListener on each zzb call. The request, cache and key are read from the
 * three suppliers at that moment, not at construction.
 */
package cache;

import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.x71;

public final class CacheWriteListenerFactory implements x71 {
    public final w71 requestSupplier;
    public final w71 cacheSupplier;
    public final w71 keySupplier;


    public CacheWriteListenerFactory(w71 requestSupplier, w71 cacheSupplier, w71 keySupplier) {
        this.requestSupplier = requestSupplier;
        this.cacheSupplier = cacheSupplier;
        this.keySupplier = keySupplier;
    }


    @Override
    public final Object zzb() {
        // A supplier that yields a different type makes these casts throw ClassCastException.
        g80 request = (g80) requestSupplier.zzb();
        ResponseCache cache = (ResponseCache) cacheSupplier.zzb();
        String key = (String) keySupplier.zzb();
        return new CacheWriteListener(request, cache,key);
    }
}
