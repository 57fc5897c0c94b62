package com.solrivo.android.main.activity;

/**
 * The word-matching progress: count word ids in numbers.
 */
public final class MatchingProgress {
    public int count;
    public final int[] numbers;

    public MatchingProgress(int size) {
        numbers = new int[size];
    }
}
