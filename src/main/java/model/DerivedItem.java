package model;

import java.util.List;

/**
 * The derived words of the word, in up to four lists.
 */
public class DerivedItem extends ListItem {
    public List<List<String>> wordLists;

    public DerivedItem(int type) {
        super(type);
    }
}
