package model;

/**
 * A word row of the feed (the word shown, word of the day, quote, history of the day) and what
 * was loaded for it.
 */
public class ActionItem extends CachedWord {
    public String headword;
    public String note;
    public String localText;
    public String source;
    public boolean favorite;

    public ActionItem(int type, String text, String detail) {
        super(type, text);
        this.detail = detail;
    }
}
