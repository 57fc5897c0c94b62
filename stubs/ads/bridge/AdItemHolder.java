// Stand-in for a Google Mobile Ads internal (not served): ad inspector listener type.
package ads.bridge;

public interface AdItemHolder {
}
