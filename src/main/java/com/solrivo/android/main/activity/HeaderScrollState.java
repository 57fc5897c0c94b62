package com.solrivo.android.main.activity;

/**
 * Scroll state of ScrollDirectionListener kind 2: list f moves the header of e; b is the offset
 * added at the first reading, c the running offset (MIN_VALUE until the first reading).
 */
public final class HeaderScrollState {
    public int b;
    public int c = Integer.MIN_VALUE;
    public Object e;
    public Object f;
}
