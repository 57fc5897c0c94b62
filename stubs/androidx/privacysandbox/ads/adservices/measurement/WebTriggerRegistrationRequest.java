// Stand-in for androidx ads-adservices (not on the class path): WebTriggerRegistrationRequest.
package androidx.privacysandbox.ads.adservices.measurement;

public class WebTriggerRegistrationRequest {
}
