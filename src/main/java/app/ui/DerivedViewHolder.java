package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves sections null; it has to be assigned after construction.
 */
public final class DerivedViewHolder extends RecyclerView.ViewHolder
{
    public ViewGroup[] groups;
    
    public DerivedViewHolder(final View view) {
        super(view);
    }
}
