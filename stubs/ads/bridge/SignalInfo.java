// Stand-in for a Google Mobile Ads internal (not served): signal info type.
package ads.bridge;

public interface SignalInfo {
}
