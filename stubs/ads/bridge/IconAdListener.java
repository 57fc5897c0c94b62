// Stand-in for a Google Mobile Ads internal (not served): icon ad listener type.
package ads.bridge;

public interface IconAdListener {
}
