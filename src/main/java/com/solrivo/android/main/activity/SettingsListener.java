/*
 * Callback object for ActivitySettings that serves as its picker, key and click listener. Each
 * picker choice is written to preferences before the matching part of the settings page is
 * refreshed. The back key calls onSearchBackClick(null).
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.controller.AppFragment;
import app.controller.SettingsPageFragment;
import app.controller.UiTaskRunner;
import callback.ClickCallback;
import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import widget.KeyEventListener;
import widget.PickerListener;

public final class SettingsListener
        implements PickerListener, KeyEventListener, ClickCallback {

    public final int mode;
    public final ActivitySettings settings;

    public SettingsListener(ActivitySettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    /**
     * Change backup scheduling period based on user selection.
     *
     * @param paramInt - index of the selected schedule
     */
    @Override
    public void onOptionSelected(int paramInt) {
        ActivitySettings localActivitySettings = this.settings;
        // The choice is stored before the label lookup, and mode is not consulted. paramInt must
        // be 0, 1 or 2 to index the labels; for example, 1 shows "Schedule - Weekly".
        PrefUtils.putInt(localActivitySettings, "b49", paramInt);
        AppFragment localAppFragment = this.settings.appFragment;
        CharSequence[] dateOptions = new CharSequence[]{"Schedule - Daily", "Schedule - Weekly", "Schedule - Monthly"};
        TextView timeType = (TextView) localAppFragment.rootView.findViewById(R.id.auto_backup_schedule);
        // The label view may be missing from the fragment; then only the label update is skipped,
        // and the backup is still rescheduled.
        if (timeType != null) timeType.setText(dateOptions[paramInt]);
        AppUtils.scheduleAutoBackup(this.settings);
    }


    /**
     * Stores the selected value and refreshes the settings page.
     *
     * @param paramInt - selected value
     */
    @Override
    public void onValueSelected(int paramInt) {
        // Each mode writes the value under its own preference key before refreshing. The default
        // mode posts UiTaskRunner 8 on the background view, mode 0 calls refreshPreview, and mode
        // 1 calls refreshStyle.
        switch (this.mode) {
            default:
                ActivitySettings localActivitySettings = this.settings;
                PrefUtils.putInt(localActivitySettings, "K10", paramInt);
                SettingsPageFragment localSetting = localActivitySettings.wallpaperFragment;
                View localView = localSetting.rootView.findViewById(R.id.wlp_background);
                // View.post queues the runner on the UI thread's message queue instead of running
                // it inline.
                localView.post(new UiTaskRunner(8, localSetting, localView));
                return;
            case 0:
                localActivitySettings = this.settings;
                PrefUtils.putInt(localActivitySettings, "K11", paramInt);
                localActivitySettings.wallpaperFragment.refreshPreview();
                return;
            case 1:
                localActivitySettings = this.settings;
                PrefUtils.putInt(localActivitySettings, "k39", paramInt);
                localActivitySettings.wallpaperFragment.refreshStyle();
        }
    }

    @Override
    public void onKeyEvent(KeyEvent paramKeyEvent) {
        try {
            // Key code 4 is the platform's KEYCODE_BACK; other keys are ignored, and this check
            // does not depend on mode.
            if (paramKeyEvent.getKeyCode() == 4) {
                this.settings.onSearchBackClick(null);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
