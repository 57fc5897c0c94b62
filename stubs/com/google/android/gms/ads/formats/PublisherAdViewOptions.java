// Stand-in for Google Mobile Ads PublisherAdViewOptions (not served).
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
