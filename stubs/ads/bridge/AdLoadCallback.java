// Stand-in for a Google Mobile Ads internal (not served): ad load callback type.
package ads.bridge;

public interface AdLoadCallback {
}
