/*
 * Saves a picked time under a preference key and shows it on the display fragment. The HH:mm
 * string is stored as is, while the TextView with viewId in the DisplayFragment's rootView gets
 * the hh:mm aa form, e.g. a stored 19:05 is shown as 07:05 PM.
 */
package com.solrivo.android.main.activity;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.controller.DisplayFragment;

public final class SettingsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final String key;
    public final ActivitySettings settings;
    public final int viewId;

    public SettingsTimeSetListener(
            ActivitySettings activitySettings, String key, int viewId) {
        this.settings = activitySettings;
        this.key = key;
        this.viewId = viewId;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        ActivitySettings settings = this.settings;
        String hmm = AppUtils.formatTime(timePicker.getHour(), timePicker.getMinute());
        PrefUtils.putString(settings, key, hmm);
        DisplayFragment displayFragment = settings.displayFragment;
        String m = AppUtils.convertTimeFormat(hmm, "HH:mm", "hh:mm aa");
        // viewId must exist in rootView, otherwise findViewById returns null and setText fails.
        TextView textView = (TextView) displayFragment.rootView.findViewById(viewId);
        textView.setText(m);
    }
}
