// Stand-in for a Google Mobile Ads internal (not served): video controller type.
package ads.bridge;

public interface VideoController {
}
