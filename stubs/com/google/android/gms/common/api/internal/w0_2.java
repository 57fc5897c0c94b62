// Stand-in for a Google Play services internal (not served): lifecycle holder of a platform Fragment: d = lifecycle stage, q = saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class w0_2 {
    public int d;
    public Bundle q;
}
