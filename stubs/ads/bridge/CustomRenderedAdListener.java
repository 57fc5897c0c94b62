// Stand-in for a Google Mobile Ads internal (not served): custom rendered ad listener type.
package ads.bridge;

public interface CustomRenderedAdListener {
}
