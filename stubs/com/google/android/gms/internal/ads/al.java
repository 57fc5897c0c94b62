// Stand-in for a Google Mobile Ads internal (not served): native ad mediator option type.
package com.google.android.gms.internal.ads;

public class al {
}
