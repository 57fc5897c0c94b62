package com.solrivo.android.main.activity;

import android.content.Context;

import com.solrivo.android.main.utility.PrefUtils;

/**
 * How many of the MCQ questions (k51, 20 by default) are of each checked type: meaning (a12),
 * synonym (a13), antonym (a14), grammar (a15). The questions are shared out evenly, the first
 * checked types taking what is left over.
 */
public class QuestionTypeCounter {
    public int meaningCount;
    public int synonymCount;
    public int antonymCount;
    public int grammarCount;

    public QuestionTypeCounter(Context context) {
        boolean[] types = {PrefUtils.getBoolean(context, "a12", true), PrefUtils.getBoolean(context, "a13", false),
                PrefUtils.getBoolean(context, "a14", false), PrefUtils.getBoolean(context, "a15", false)};
        int[] counts = new int[4];
        int checked = 0;
        for (boolean type : types) {
            if (type) {
                checked++;
            }
        }
        int total = PrefUtils.getInt(context, "k51", 20);
        for (int i = 0, k = 0; i < 4; i++) {
            if (types[i]) {
                counts[i] = total / checked + (k++ < total % checked ? 1 : 0);
            }
        }
        meaningCount = counts[0];
        synonymCount = counts[1];
        antonymCount = counts[2];
        grammarCount = counts[3];
    }

    public int checkedCount() {
        return (meaningCount > 0 ? 1 : 0) + (synonymCount > 0 ? 1 : 0) + (antonymCount > 0 ? 1 : 0) + (grammarCount > 0 ? 1 : 0);
    }
}
