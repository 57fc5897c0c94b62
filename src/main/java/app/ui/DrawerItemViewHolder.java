/*
 * Row holder for HomeListAdapter type 0, used for both drawer items and dividers; that adapter's
 * onCreateViewHolder() fills both fields.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawerItemViewHolder extends RecyclerView.ViewHolder {

    public TextView description;
    public ImageView icon;

    public DrawerItemViewHolder(View itemView) {
        super(itemView);
    }

}
