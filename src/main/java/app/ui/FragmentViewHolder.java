/*
 * Holds one category row: it finds the icon and name views, sets the name size from
 * CategoryAdapter's static settings, and wires clicks. Taps go to the given listener if one is
 * passed; long presses report the row's item to the adapter reached through the
 * CategoryClickHandler.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.controller.ActionClickListener;
import app.click.CategoryClickHandler;
import app.model.DragItem;
import com.bddroid.android.myanmar.R;

public final class FragmentViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
  public final ImageView iconView;
  public final TextView nameText;

  public final CategoryClickHandler holderListener;

  public FragmentViewHolder(View view, CategoryClickHandler selectionListener, ActionClickListener itemClickListener) {
    super(view);
    iconView = (ImageView) view.findViewById(R.id.icon);
    nameText = (TextView) view.findViewById(R.id.fragment_name);
    holderListener = selectionListener;
    view.setOnLongClickListener(this);
    nameText.setTextSize(0, CategoryAdapter.settings.nameTextSize);
    if(itemClickListener != null) view.setOnClickListener(itemClickListener);
  }

  @Override public boolean onLongClick(View v) {
    // A holder that is not bound to a position gets -1 here, which is not a valid index into
    // items.
    int pos = getBindingAdapterPosition();
    // forward the long-pressed item to the adapter's listener
    CategoryAdapter adapter = (CategoryAdapter) holderListener.adapter;
    adapter.itemListener.onItemClick(v, (DragItem) adapter.items.get(pos));
    return true;
  }
}
