// Stand-in for androidx ads-adservices (not on the class path): WebSourceRegistrationRequest.
package androidx.privacysandbox.ads.adservices.measurement;

public class WebSourceRegistrationRequest {
}
