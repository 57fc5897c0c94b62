// Stand-in for a Google Mobile Ads internal (not served): ad request data.
package adclient;

public class AdRequestData {
    public long requestTimeMillis;
}
