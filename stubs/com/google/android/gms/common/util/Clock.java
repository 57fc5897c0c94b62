// Stand-in for Play services Clock (not served).
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();
}
