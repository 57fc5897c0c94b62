package drag;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragCallback;

/**
 * Reorders the grid while a cell (the drag's local state is its item) is dragged over it: the
 * cell moves to the place under the finger; when the drag ends the hidden cell shows again.
 */
public final class ItemDragListener implements View.OnDragListener {
    public final RecyclerView recyclerView;
    public final DragCallback callback;
    public boolean enabled;

    public ItemDragListener(RecyclerView recyclerView, DragCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        int from = callback.positionOf(event.getLocalState());
        if (!enabled || from == -1) {
            return false;
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            int to = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
            if (to != RecyclerView.NO_POSITION && to != from) {
                callback.moveItem(from, to);
            }
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            callback.onItemSelected(from, -1);
        }
        return true;
    }
}
