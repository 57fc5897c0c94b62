/*
 * Abstract type with a single method that returns a Throwable, and no state.
 */
package futures;

public abstract class FailureSource {
    public abstract Throwable tryInternalFastPathGetFailure();
}
