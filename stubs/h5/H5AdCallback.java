// Stand-in for a Google Mobile Ads internal (not served): H5 ad callback type.
package h5;

public interface H5AdCallback {
}
