/*
 * Handles a time picked in a dialog by adding it to the notification time list of the settings
 * screen's AppFragment, unless an equal time string is already there. The picked hour and minute
 * become an HH:mm-style string. That string is compared against every entry, stored, made the
 * selected time, and then sorted and saved through the NotificationTimeAdapter. A duplicate only
 * produces a short toast.
 */
package com.solrivo.android.main.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.controller.AppFragment;
import app.model.NotificationItem;
import app.ui.NotificationTimeAdapter;

public final class AddTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ActivitySettings settings;

    public AddTimeListener(ActivitySettings activitySettings) {
        this.settings = activitySettings;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        AppFragment appFragment = settings.appFragment;
        String hmm = AppUtils.formatTime(timePicker.getHour(), timePicker.getMinute());
        boolean z = false;
        int i3 = 0;
        // Linear scan using exact string equality; z ends true only when some entry's time equals
        // hmm.
        while (true) {
            NotificationTimeAdapter notificationTimeAdapter = appFragment.notificationAdapter;
            if (i3 < notificationTimeAdapter.times.size()) {
                if (((NotificationItem) notificationTimeAdapter.times.get(i3)).time.equals(hmm)) {
                    z = true;
                    break;
                }
                i3++;
            } else {
                break;
            }
        }
        if (!z) {
            NotificationTimeAdapter notificationTimeAdapter2 = appFragment.notificationAdapter;
            // getClass only forces a NullPointerException if the adapter is null, before anything
            // is added.
            notificationTimeAdapter2.getClass();
            NotificationItem notificationItem = new NotificationItem(hmm, true);
            ((ArrayList<NotificationItem>) notificationTimeAdapter2.times).add(notificationItem);
            notificationTimeAdapter2.selectedTime = hmm;
            notificationTimeAdapter2.sortAndSave();
            return;
        }
        // Reached only on a duplicate; the HH:mm text is reformatted with the hh:mm aa pattern,
        // e.g. 19:05 becomes 07:05 PM, and duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(appFragment.getContext(), "This " + AppUtils.convertTimeFormat(hmm, "HH:mm", "hh:mm aa") + " is already added ", 0).show();
    }
}
