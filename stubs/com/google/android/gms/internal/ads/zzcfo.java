// Stand-in for a Google Mobile Ads internal (not served): ad web view.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzcfo {
    void zzd(String event, Map params);
}
