/*
 * Carries one row's view references as public fields, including arrays of option buttons, option
 * texts and answer icons. The constructor only hands the item view to RecyclerView.ViewHolder, so
 * each field stays null until it is assigned from outside.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CompoundButton;

public final class CategoryRowHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView scoreView;
    public TextView questionView;
    public TextView circleView;
    public ImageView circleImage;
    public CompoundButton[] optionButtons;
    public TextView[] optionTexts;
    public View[] answerIcons;

    public CategoryRowHolder(View itemView) {
        super(itemView);
    }
}
