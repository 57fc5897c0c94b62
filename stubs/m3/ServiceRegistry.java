// Stand-in for the Google Mobile Ads service registry (not served): the clock.
package m3;

import com.google.android.gms.common.util.Clock;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final Clock clock = System::currentTimeMillis;
}
