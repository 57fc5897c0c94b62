// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): deletes registrations.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;

public final class DeleteRegistrationsCall implements Callable<Unit> {
    public final MeasurementFuturesImpl impl;
    public final DeletionRequest request;

    public DeleteRegistrationsCall(MeasurementFuturesImpl impl, DeletionRequest request, Object continuation) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public Unit call() {
        impl.measurementManager.deleteRegistrations(request);
        return Unit.INSTANCE;
    }
}
