package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Row holder for HomeListAdapter type 1. Its fields are set in that adapter's m().
 */
public final class FaqViewHolder extends c1_2 {
    public TextView question;
    public TextView answer;
    public FaqViewHolder(View itemView) {
        super(itemView);
    }
}
