package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

import com.rey.material.widget.CompoundButton;

/**
 * Fields start null; whoever creates the holder must assign them before binding reads them.
 */
public final class CategoryRowHolder extends c1_2 {
    public TextView titleText;
    public TextView countText;
    public TextView footerText;
    public TextView iconText;
    public ImageView arrowIcon;
    public CompoundButton[] checkBoxes;
    public TextView[] extraTexts;
    public View[] rowViews;

    public CategoryRowHolder(View itemView) {
        super(itemView);
    }
}
