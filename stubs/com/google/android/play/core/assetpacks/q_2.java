// Stand-in for a Play Asset Delivery internal (not served): asset pack service listener: g = state store, l = handler, m = service.
package com.google.android.play.core.assetpacks;

import android.os.Handler;

public class q_2 {
    public t0_2 g;
    public Handler l;
    public s1.Lazy m;
}
