package com.solrivo.android.main.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * The app's display settings in one object: text sizes in px (for setTextSize(PX, …)), scaled by
 * the text-size seek bar ("b50", default 6, one sp a step), the row limits of the result groups
 * and the click listener of the word chips.
 */
public class ThemeSettings {

    private static ThemeSettings instance;

    public float textSize, titleTextSize, circleTextSize, detailTextSize, localTextSize, exampleTextSize,
            optionTextSize, questionTextSize, labelTextSize, numberingTextSize, synonymTextSize, infoTextSize,
            primaryTextSize, secondaryTextSize, groupTextSize, pronunciationTextSize, meaningTextSize,
            banglaTextSize, timeTextSize, dateTextSize, headerTextSize, itemTextSize, largeTextSize,
            mediumTextSize, smallTextSize, searchTextSize, paragraphTextSize, partsOfSpeechTextSize,
            suggestionTextSize, nameTextSize;
    /** Rows shown per result group type before "Show More...". */
    public int limit10, limit11, limit12, limit13, limit14, limit15, limit16, limit17, limit18, limit20, limit21;
    public View.OnClickListener clickListener;
    /**
     * Parts of a word's entry: translation (a32), English meaning (K22), synonyms (K16), antonyms
     * (K17), examples (K15); meanings beside synonyms/antonyms (k54/k53); synonyms/antonyms only in
     * their group, not under each sense (b59/b58); and as one paragraph instead of a list (k55/k56).
     */
    public boolean showTranslation, showEnglish, showSynonyms, showAntonyms, showExamples, synonymMeaning, antonymMeaning,
            groupSynonyms, groupAntonyms, synonymParagraph, antonymParagraph;

    private DisplayMetrics metrics;
    private int step;

    public static synchronized ThemeSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeSettings();
            instance.refresh(context);
        }
        return instance;
    }

    /** Reads the settings again. */
    public void refresh(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        step = PrefUtils.getInt(context, "b50", 6) - 6;
        textSize = px(16);
        titleTextSize = px(14);
        circleTextSize = px(14);
        detailTextSize = px(15);
        localTextSize = px(16);
        exampleTextSize = px(15);
        optionTextSize = px(15);
        questionTextSize = px(16);
        labelTextSize = px(12);
        numberingTextSize = px(14);
        synonymTextSize = px(14);
        infoTextSize = px(14);
        primaryTextSize = px(18);
        secondaryTextSize = px(15);
        groupTextSize = px(17);
        pronunciationTextSize = px(14);
        meaningTextSize = px(16);
        banglaTextSize = px(16);
        timeTextSize = px(20);
        dateTextSize = px(12);
        headerTextSize = px(16);
        itemTextSize = px(14);
        largeTextSize = px(22);
        mediumTextSize = px(18);
        smallTextSize = px(14);
        searchTextSize = px(18);
        paragraphTextSize = px(16);
        partsOfSpeechTextSize = px(14);
        suggestionTextSize = px(16);
        nameTextSize = px(14);
        // translation (basic noun, verb, adjective, adverb, relevant), English (noun, verb,
        // adjective, adverb), synonyms, antonyms
        limit10 = limit(context, "a27", 5);
        limit11 = limit(context, "a28", 5);
        limit12 = limit(context, "a29", 5);
        limit13 = limit(context, "a30", 5);
        limit14 = limit(context, "a31", 5);
        limit15 = limit(context, "K18", 5);
        limit16 = limit(context, "K19", 5);
        limit17 = limit(context, "K21", 5);
        limit18 = limit(context, "K20", 5);
        limit20 = limit(context, "k32", 8);
        limit21 = limit(context, "k33", 8);
        showTranslation = PrefUtils.getBoolean(context, "a32", true);
        showEnglish = PrefUtils.getBoolean(context, "K22", true);
        showSynonyms = PrefUtils.getBoolean(context, "K16", true);
        showAntonyms = PrefUtils.getBoolean(context, "K17", true);
        showExamples = PrefUtils.getBoolean(context, "K15", true);
        synonymMeaning = PrefUtils.getBoolean(context, "k54", true);
        antonymMeaning = PrefUtils.getBoolean(context, "k53", true);
        groupSynonyms = PrefUtils.getBoolean(context, "b59", false);
        groupAntonyms = PrefUtils.getBoolean(context, "b58", false);
        synonymParagraph = PrefUtils.getBoolean(context, "k55", false);
        antonymParagraph = PrefUtils.getBoolean(context, "k56", false);
    }

    private float px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Math.max(6, sp + step), metrics);
    }

    /** The stored choice is the count; 0 ("All") means no limit. */
    private static int limit(Context context, String key, int defaultValue) {
        int value = PrefUtils.getInt(context, key, defaultValue);
        return value == 0 ? Integer.MAX_VALUE : value;
    }
}
