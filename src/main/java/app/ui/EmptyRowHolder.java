/*
 * Wraps a row view for RecyclerView and adds no fields or behavior.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRowHolder extends RecyclerView.ViewHolder {
    public EmptyRowHolder(View itemView) {
        super(itemView);
    }
}
