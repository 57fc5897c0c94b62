// Stand-in for an ordered library item (library internal).
package items;

public class OrderedItem {
    public int order;
}
