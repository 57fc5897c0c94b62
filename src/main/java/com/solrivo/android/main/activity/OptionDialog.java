/*
 * Shows a single-choice dialog and, when OK is pressed, turns the chosen index into stored
 * preferences. The caller fills the title, button texts, items and optional content view; onBuild
 * and onBuildDone apply them to the dialog. The OK handler then writes derived values, writes the
 * index under its key, refreshes the theme settings, and finally refreshes the one open page that
 * shows the changed option.
 */
package com.solrivo.android.main.activity;

import android.content.Context;
import android.view.View;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

/**
 * Single-choice dialog of ActivitySettings.showOptionDialog. OK stores the choice of the
 * optionType: the index under its key (TYPES/KEYS), or for 30 the text size, 33 the unit in
 * seconds and 34 the amount; then the settings and the page showing them are refreshed.
 */
public final class OptionDialog extends SimpleDialog.Builder {
    /**
     * TYPES and KEYS are parallel arrays: the key at position i belongs to the type at position i,
     * so both must keep the same length and order; for example, type 7 maps to "K28".
     */
    public static final int[] TYPES = {0, 1, 2, 3, 5, 6, 7, 17, 26, 27, 28, 29, 31, 32, 35, 36, 38, 39, 40, 41, 42, 43};
    public static final String[] KEYS = {"K18", "K19", "K21", "K20", "k32", "k33", "K28", "b14", "K7", "K6", "K8", "K9",
            "k34", "k35", "K5", "K24", "k102", "a28", "a27", "a29", "a30", "a31"};
    public final ActivitySettings activity;
    public final int optionType;
    public String title, positiveText, negativeText;
    public View contentView;

    public OptionDialog(ActivitySettings activity, int theme, int optionType) {
        super(theme);
        this.activity = activity;
        this.optionType = optionType;
    }

    public final void setItems(CharSequence[] items, int selected) {
        items(items, selected);
    }

    @Override
    protected final Dialog onBuild(Context context, int style) {
        // The public fields are copied into the builder just before building, so values set after
        // construction are the ones shown.
        mTitle = title;
        mPositive = positiveText;
        mNegative = negativeText;
        return super.onBuild(context, style);
    }

    @Override
    protected final void onBuildDone(Dialog dialog) {
        if (contentView != null) {
            dialog.contentView(contentView);
        }
    }

    @Override
    public final void onPositiveActionClicked(DialogFragment fragment) {
        super.onPositiveActionClicked(fragment);
        int index = getSelectedIndex();
        // A negative index means no item was picked, so nothing is stored or refreshed.
        if (index < 0) {
            return;
        }
        ActivitySettings a = activity;
        if (optionType == 30) {
            PrefUtils.putInt(a, "K12", AppUtils.getDefaultTextSize(a, "destroy completely; damage irreparably;") + index);
        } else if (optionType == 33 || optionType == 34) {
            if (optionType == 33) {
                // Index 0 stores 1 (seconds), 1 stores 60 (minutes) and 2 stores 3600 (hours).
                PrefUtils.putInt(a, "timeunit", index == 2 ? 3600 : index == 1 ? 60 : 1);
            } else {
                PrefUtils.putInt(a, "time", index + 1);
            }
            // The total is rebuilt from both values, with defaults of 10 and 1; for example, time
            // 5 with unit 60 gives 300.
            PrefUtils.putInt(a, "timetotal", PrefUtils.getInt(a, "time", 10) * PrefUtils.getInt(a, "timeunit", 1));
        }
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == optionType) {
                PrefUtils.putInt(a, KEYS[i], index);
            }
        }
        // The settings are refreshed before the pages so that their redraw reads the new values.
        ThemeSettings.getInstance(a).refresh(a);
        if (optionType == 7 && a.keyboardFragment != null) {
            a.keyboardFragment.bindWordLimit();
        } else if (optionType >= 17 && optionType <= 38 && a.wallpaperFragment != null && a.wallpaperFragment.rootView != null) {
            a.wallpaperFragment.refreshPreview();
        }
    }
}
