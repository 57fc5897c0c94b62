// Stand-in for a Google Mobile Ads internal (not served): event logger.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class m80 {
    public final Map a = new HashMap();

    public void a(Map event, boolean immediate) {
    }
}
