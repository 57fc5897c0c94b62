/*
 * Handles a time picked to replace the entry at a fixed position in the notification time list. It
 * rejects the time when any entry, including the one being edited, already holds the same string.
 * On success the item's time is overwritten in place, made the selected time, and the list is
 * sorted and saved; otherwise a short toast names the clashing time.
 */
package com.solrivo.android.main.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.solrivo.android.main.utility.AppUtils;

import app.controller.AppFragment;
import app.model.NotificationItem;
import app.ui.NotificationTimeAdapter;

public final class EditTimeListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Position in the adapter's times list, fixed when the listener is made; it must still be a
     * valid index when the time is set, or get throws.
     */
    public final int index;
    public final ActivitySettings settings;

    public EditTimeListener(ActivitySettings activitySettings, int index) {
        this.settings = activitySettings;
        this.index = index;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        AppFragment appFragment = settings.appFragment;
        String hmm = AppUtils.formatTime(timePicker.getHour(), timePicker.getMinute());
        boolean z = false;
        int i3 = 0;
        // Picking the unchanged time matches the edited item itself, so that case also ends in the
        // duplicate toast.
        while (true) {
            NotificationTimeAdapter notificationTimeAdapter = appFragment.notificationAdapter;
            if (i3 >= notificationTimeAdapter.times.size()) {
                break;
            } else if (((NotificationItem) notificationTimeAdapter.times.get(i3)).time.equals(hmm)) {
                z = true;
                break;
            } else {
                i3++;
            }
        }
        if (!z) {
            NotificationTimeAdapter timeAdapter = appFragment.notificationAdapter;
            int i4 = index;
            ((NotificationItem) timeAdapter.times.get(i4)).time = hmm;
            timeAdapter.selectedTime = hmm;
            timeAdapter.sortAndSave();
            return;
        }
        Toast.makeText(appFragment.getContext(), "This " + AppUtils.convertTimeFormat(hmm, "HH:mm", "hh:mm aa") + " is already added ", 0).show();
    }
}
