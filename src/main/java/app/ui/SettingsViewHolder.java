/*
 * Row holder with public slots for seven text views and one inner view; the constructor sets none
 * of them, so whoever creates it must.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView pointView;
    public TextView levelView;
    public TextView wordView;
    public TextView statusView;
    public TextView durationView;
    public TextView dateView;
    public View innerView;

    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
