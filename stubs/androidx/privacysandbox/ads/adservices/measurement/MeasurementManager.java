// Stand-in for androidx ads-adservices (not on the class path): MeasurementManager.
package androidx.privacysandbox.ads.adservices.measurement;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Unlike the androidx class, whose methods are suspend functions, these are plain blocking calls
 * with no continuation.
 */
public abstract class MeasurementManager {
    public abstract int getMeasurementApiStatus();

    public abstract void registerSource(Uri attributionSource, InputEvent inputEvent);

    public abstract void deleteRegistrations(DeletionRequest request);

    public abstract void registerTrigger(Uri trigger);

    public abstract void registerWebSource(WebSourceRegistrationRequest request);

    public abstract void registerWebTrigger(WebTriggerRegistrationRequest request);
}
