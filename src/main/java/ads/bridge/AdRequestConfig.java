/*
 * Read-only snapshot of an ad request's keywords, targeting, extras and test settings, copied
 * field by field from an AdRequestConfigBuilder when constructed.
 */
package ads.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AdRequestConfig
{
    public final ArrayList keywords;
    public final int requestFlags;
    public final Set testDeviceIds;
    public final Bundle extras;
    public final boolean forceTestAds;
    public final int version;
    public final Set contentUrls;
    public final Set excludedIds;
    public final Map customTargeting;
    public final Bundle networkExtras;

    /**
     * The only mutable field; it stays zero until code elsewhere sets it.
     */
    public long lastUpdated = 0L;

    public AdRequestConfig(AdRequestConfigBuilder builder)
    {
        // The keywords list and both Bundles are kept as the builder's own objects, without
        // wrapping, so they remain modifiable through either reference.
        this.keywords = builder.keywords;
        // The sets and the map are wrapped as unmodifiable views rather than copied, so later
        // changes to the builder's collections still show through; a null builder collection makes
        // the wrap throw NullPointerException.
        this.testDeviceIds = Collections.unmodifiableSet(builder.testDeviceIds);
        this.extras = builder.extras;
        this.customTargeting = Collections.unmodifiableMap(builder.customTargeting);
        this.requestFlags = builder.requestFlags;
        this.excludedIds = Collections.unmodifiableSet(builder.excludedIds);
        this.networkExtras = builder.networkExtras;
        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);
        this.forceTestAds = builder.forceTestAds;
        this.version = builder.version;
    }


}
