package model;

/**
 * A row of the word feed; type tells which kind of row it is.
 */
public class ListItem {
    public int type;

    public ListItem(int type) {
        this.type = type;
    }
}
