// Stand-in for an ad event callback (ads not served): manager = the ad manager it refreshes.
package adevents;

import ads.AdManager;

public class AdCallback {
    public AdManager manager;
}
