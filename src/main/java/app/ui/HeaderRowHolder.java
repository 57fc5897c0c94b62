/*
 * Holds title and subtitle TextViews as public fields, which the constructor leaves null for the
 * caller to assign.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderRowHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;

    public HeaderRowHolder(View itemView) {
        super(itemView);
    }
}
