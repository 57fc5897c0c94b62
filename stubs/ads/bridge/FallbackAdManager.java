// Stand-in for a Google Mobile Ads internal (not served): fallback ad manager that shows no ad.
package ads.bridge;

public class FallbackAdManager {
}
