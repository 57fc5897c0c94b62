package model;

/**
 * A feed row with a text and its detail (for a word: the word and its meaning).
 */
public class CachedWord extends ListItem {
    public String text;
    public String detail;

    public CachedWord(int type, String text) {
        super(type);
        this.text = text;
    }
}
