package model;

/**
 * A "Show More" / "Show Less" row of a group of the feed.
 */
public class ExpandableItem extends CachedWord {
    public boolean expanded;
    public int childCount;

    public ExpandableItem(int type, String text) {
        super(type, text);
    }
}
