package com.google.android.gms.internal.ads;

/**
 * App holder placed here by R8: a time range, a to b (AppUtils.dateRange).
 */
public final class n_2 {
    public final long a;
    public final long b;

    public n_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
