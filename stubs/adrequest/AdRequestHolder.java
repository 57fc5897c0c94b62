// Stand-in for a Google Mobile Ads internal (not served): holder of the request data.
package adrequest;

import adclient.AdRequestData;

public class AdRequestHolder {
    public AdRequestData requestData;
}
