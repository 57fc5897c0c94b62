/*
 * Abstract contract for measurement calls that hand back Guava ListenableFuture results instead of
 * suspending, plus one shared static Companion instance; MeasurementFuturesImpl supplies the
 * coroutine-backed bodies.
 */
package ads.measurement;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

/**
 * Future-based access to the measurement API.
 */
public abstract class MeasurementFutures {
    /**
     * Created once when the class loads, with null passed to the Companion constructor.
     */
    public static final MeasurementManagerFutures.Companion companion = new MeasurementManagerFutures.Companion(null);

    public abstract ListenableFuture<Integer> getMeasurementApiStatus();

    public abstract ListenableFuture<Unit> registerSource(
            Uri attributionSource,
            InputEvent inputEvent);
}
