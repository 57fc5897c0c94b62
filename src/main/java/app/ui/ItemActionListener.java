/*
 * Callbacks for moving an item between two positions and for clicking a DragItem.
 */
package app.ui;

import android.view.View;

import app.model.DragItem;

public interface ItemActionListener {
  void onItemMoved(int from, int to);

  void onItemClick(View view, DragItem item);
}
