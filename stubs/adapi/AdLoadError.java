// Stand-in for Google Mobile Ads LoadAdError (not served).
package adapi;

public class AdLoadError {
}
