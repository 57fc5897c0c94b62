// Stand-in for a Google Mobile Ads internal (not served): video listener type.
package ads.bridge;

public interface VideoListener {
}
