package app.ui;

import android.view.View;

import androidx.recyclerview.widget.c1_2;

/**
 * Row holder for SettingsAdapter; keeps no view references of its own.
 */
public final class SettingItemHolder extends c1_2 {
    public SettingItemHolder(View itemView) {
        super(itemView);
    }
}
