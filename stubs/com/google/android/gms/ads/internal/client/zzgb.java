// Stand-in for a Google Mobile Ads internal (not served): muted settings type.
package com.google.android.gms.ads.internal.client;

public class zzgb {
}
