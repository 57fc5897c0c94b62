/*
 * A RecyclerView holder that only carries an array of view groups, which stays null until the
 * caller assigns it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewGroupHolder extends RecyclerView.ViewHolder
{
    public ViewGroup[] groups;
    
    public ViewGroupHolder(final View view) {
        super(view);
    }
}
