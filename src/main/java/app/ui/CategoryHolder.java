/*
 * Looks up a category cell's five views once, when the holder is made, so binding only sets their
 * contents.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;

import app.click.CategoryClickHandler;

/**
 * A word-book cell: tinted circle, icon, name, description and word count.
 */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView colorIcon;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView countText;

    public CategoryHolder(View view, CategoryClickHandler handler) {
        super(view);
        colorIcon = view.findViewById(R.id.circular_image);
        iconImage = view.findViewById(R.id.icon);
        nameText = view.findViewById(R.id.title);
        descriptionText = view.findViewById(R.id.description);
        countText = view.findViewById(R.id.count);
        // The same handler object takes both taps and long presses on the whole cell, so it must
        // implement both listener interfaces.
        view.setOnClickListener(handler);
        view.setOnLongClickListener(handler);
    }
}
