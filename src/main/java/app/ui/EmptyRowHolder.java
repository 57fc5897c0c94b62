package app.ui;

import android.view.View;

import androidx.recyclerview.widget.c1_2;

/**
 * Holder with no fields of its own; only the item view reaches the base.
 */
public final class EmptyRowHolder extends c1_2 {
    public EmptyRowHolder(View itemView) {
        super(itemView);
    }
}
