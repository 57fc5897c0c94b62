/*
 * Holds a row's title and subtitle TextViews plus arrays of images, row layouts, check boxes and
 * extra texts. The constructor assigns none of them, so all stay null until set from outside.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CompoundButton;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView[] imageViews;
    public RelativeLayout[] rowLayouts;
    public CompoundButton[] checkBoxes;
    public TextView[] extraTexts;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
