// Stand-in for a Google Play services internal (not served): lifecycle holder of a support Fragment: m0 = lifecycle stage, n0 = saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class x0_2 {
    public int m0;
    public Bundle n0;
}
