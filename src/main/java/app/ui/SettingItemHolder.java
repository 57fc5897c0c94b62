package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for SettingsAdapter; keeps no view references of its own.
 */
public final class SettingItemHolder extends RecyclerView.ViewHolder {
    public SettingItemHolder(View itemView) {
        super(itemView);
    }
}
