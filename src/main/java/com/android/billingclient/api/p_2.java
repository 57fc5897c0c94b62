package com.android.billingclient.api;

/**
 * App holder placed here by R8 (not billing): the word-matching progress, d numbers in q.
 */
public final class p_2 {
    public int d;
    public final int[] q;

    public p_2(int size) {
        q = new int[size];
    }
}
