package app.drag;

import app.model.DragItem;

/** The local state of a row drag: the dragged item. */
public final class DragData {
    public final String label;
    public final DragItem item;

    public DragData(String label, DragItem item) {
        this.label = label;
        this.item = item;
    }
}
