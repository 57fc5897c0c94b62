package app.model;

/**
 * A row of a reorderable list (tabs, result sections).
 */
public class DragItem {
    public String label;
    public int id;
    public int iconRes;

    public DragItem(String label, int id) {
        this.label = label;
        this.id = id;
    }
}
