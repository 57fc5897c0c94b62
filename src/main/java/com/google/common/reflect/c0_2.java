package com.google.common.reflect;

/**
 * App holder placed here by R8 (not Guava): r = the DBhandlerActivity, d = its UpdateHelper,
 * for DialogDismissListener.
 */
public final class c0_2 {
    public final Object r;
    public final Object d;

    public c0_2(Object r, Object d) {
        this.r = r;
        this.d = d;
    }
}
