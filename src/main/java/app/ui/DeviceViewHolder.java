package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiTypeAdapter type 1. Its fields are set in that adapter's onCreateViewHolder().
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public TextView device;
    public TextView description;
    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
