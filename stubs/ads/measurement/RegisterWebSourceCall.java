// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): registers a web source.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;

public final class RegisterWebSourceCall implements Callable<Unit> {
    public final MeasurementFuturesImpl impl;
    public final WebSourceRegistrationRequest request;

    public RegisterWebSourceCall(MeasurementFuturesImpl impl, WebSourceRegistrationRequest request, Object continuation) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public Unit call() {
        impl.measurementManager.registerWebSource(request);
        return Unit.INSTANCE;
    }
}
