// Stand-in for a Google Mobile Ads internal (not served): app event listener type.
package ads.bridge;

public interface AppEventListener {
}
