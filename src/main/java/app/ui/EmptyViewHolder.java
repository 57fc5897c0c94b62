package app.ui;

import android.view.View;

import androidx.recyclerview.widget.c1_2;

/**
 * A holder with no field lookups; it keeps only the given view.
 */
public final class EmptyViewHolder extends c1_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
