package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

public final class DrawerItemViewHolder extends c1_2 {

    public TextView description;
    public ImageView icon;

    public DrawerItemViewHolder(View itemView) {
        super(itemView);
    }

}
