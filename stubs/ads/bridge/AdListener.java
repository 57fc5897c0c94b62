// Stand-in for a Google Mobile Ads internal (not served): ad listener type.
package ads.bridge;

public interface AdListener {
}
