package app.drag;

/**
 * A list whose cells can be dragged into a new order.
 */
public interface DragCallback {
    int positionOf(Object item);

    void onDragStarted(int position);

    void moveItem(int from, int to);

    void onItemSelected(int position, int selected);
}
