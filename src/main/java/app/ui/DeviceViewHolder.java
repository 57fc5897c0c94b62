package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Row holder for MultiTypeAdapter type 1. Its fields are set in that adapter's m().
 */
public final class DeviceViewHolder extends c1_2 {
    public TextView device;
    public TextView description;
    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
