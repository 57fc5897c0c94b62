package androidx.core.app;

/**
 * App scroll state placed here by R8 (ScrollDirectionListener kind 2): list f moves the header
 * of e; b is the offset added at the first reading, c the running offset (MIN_VALUE until the
 * first reading).
 */
public final class r {
    public int b;
    public int c = Integer.MIN_VALUE;
    public Object e;
    public Object f;
}
