// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): asks for the measurement API status.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ApiStatusCall implements Callable<Integer> {
    public final MeasurementFuturesImpl impl;

    public ApiStatusCall(MeasurementFuturesImpl impl, Object continuation) {
        this.impl = impl;
    }

    @Override
    public Integer call() {
        return impl.measurementManager.getMeasurementApiStatus();
    }
}
