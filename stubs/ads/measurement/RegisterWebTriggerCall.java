// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): registers a web trigger.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

public final class RegisterWebTriggerCall implements Callable<Unit> {
    public final MeasurementFuturesImpl impl;
    public final WebTriggerRegistrationRequest request;

    public RegisterWebTriggerCall(MeasurementFuturesImpl impl, WebTriggerRegistrationRequest request, Object continuation) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public Unit call() {
        impl.measurementManager.registerWebTrigger(request);
        return Unit.INSTANCE;
    }
}
