// Stand-in for Google Mobile Ads AdManagerAdViewOptions (not served).
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {
}
