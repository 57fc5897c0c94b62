// Stand-in for androidx ads-adservices (not on the class path): MeasurementManagerFutures and its Companion.
package androidx.privacysandbox.ads.adservices.java.measurement;

public abstract class MeasurementManagerFutures {
    public static final class Companion {
        public Companion(Object marker) {
        }
    }
}
