package model;

/**
 * A quote (text, author in extra), or a drawer row (label, handler name in extra, icon in id).
 * flag is its favourite state, 1 = favourite.
 */
public class PendingWord {
    public int id;
    public int type;
    public String text;
    public String extra;
    public int flag;
}
