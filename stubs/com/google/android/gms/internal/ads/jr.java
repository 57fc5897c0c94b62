// Stand-in for a Google Mobile Ads internal (not served): split verifier (Play Core copy); without a signature check nothing verifies.
package com.google.android.gms.internal.ads;

import java.io.File;

public class jr {
    public Object d;

    public boolean p(File[] files) {
        return false;
    }

    public boolean i(File[] files) {
        return false;
    }
}
