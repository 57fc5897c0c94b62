package app.model;

/**
 * A category of the word book.
 */
public class CategoryItem {
    public int type;
    public int id;
    public String name;
    public String description;
    public int colorRes;
    public int iconRes;
    public int wordCount;
}
