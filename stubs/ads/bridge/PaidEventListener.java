// Stand-in for a Google Mobile Ads internal (not served): paid event listener type.
package ads.bridge;

public interface PaidEventListener {
}
