// Stand-in for a Google Mobile Ads internal (not served): adapter creator argument type.
package com.google.android.gms.internal.ads;

public class im {
}
