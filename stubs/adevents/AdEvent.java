// Stand-in for an ad event (ads not served): source = its callback.
package adevents;

public class AdEvent {
    public AdCallback source;
}
