// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): registers a trigger.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import android.net.Uri;

public final class RegisterTriggerCall implements Callable<Unit> {
    public final MeasurementFuturesImpl impl;
    public final Uri trigger;

    public RegisterTriggerCall(MeasurementFuturesImpl impl, Uri trigger, Object continuation) {
        this.impl = impl;
        this.trigger = trigger;
    }

    @Override
    public Unit call() {
        impl.measurementManager.registerTrigger(trigger);
        return Unit.INSTANCE;
    }
}
