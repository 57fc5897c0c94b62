/*
 * Handles drag events for the list of a CategoryAdapter. Each location event finds the row under
 * the finger and the dragged item's current index, then moves that item within adapter.items and
 * notifies the adapter. Moves happen only while reorderEnabled is set; other drag actions are
 * accepted but change nothing.
 */
package app.drag;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DragItem;
import app.ui.CategoryAdapter;

/**
 * Reorders the adapter's rows while one is dragged over the list: the row moves to the place
 * under the finger and the adapter's listener hears (to, from).
 */
public final class DragListener implements View.OnDragListener {
    public final RecyclerView recyclerView;
    public final CategoryAdapter adapter;
    public boolean reorderEnabled;

    public DragListener(RecyclerView recyclerView, CategoryAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning false for a drag whose local state is not a DragData means the view is not
        // sent that drag's later events.
        if (!(event.getLocalState() instanceof DragData)) {
            return false;
        }
        if (reorderEnabled && event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            int to = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
            // The index is looked up from the item on every event because earlier moves in the
            // same drag shift it.
            int from = adapter.items.indexOf(((DragData) event.getLocalState()).item);
            // Example: the item at 2 dragged over row 5 is removed, then inserted at 5; the next
            // event finds from 5 equal to to, so it does not move again.
            if (to != RecyclerView.NO_POSITION && from != -1 && to != from) {
                adapter.items.add(to, adapter.items.remove(from));
                adapter.notifyItemMoved(from, to);
                adapter.itemListener.onItemMoved(to, from);
            }
        }
        return true;
    }
}
