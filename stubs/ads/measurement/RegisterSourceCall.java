// Stand-in for a call of MeasurementManagerFutures (ads-adservices internal, not on the class path): registers an attribution source.
package ads.measurement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import android.net.Uri;
import android.view.InputEvent;

public final class RegisterSourceCall implements Callable<Unit> {
    public final MeasurementFuturesImpl impl;
    public final Uri attributionSource;
    public final InputEvent inputEvent;

    public RegisterSourceCall(MeasurementFuturesImpl impl, Uri attributionSource, InputEvent inputEvent, Object continuation) {
        this.impl = impl;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public Unit call() {
        impl.measurementManager.registerSource(attributionSource, inputEvent);
        return Unit.INSTANCE;
    }
}
