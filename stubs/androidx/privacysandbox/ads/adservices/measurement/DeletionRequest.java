// Stand-in for androidx ads-adservices (not on the class path): DeletionRequest.
package androidx.privacysandbox.ads.adservices.measurement;

public class DeletionRequest {
}
