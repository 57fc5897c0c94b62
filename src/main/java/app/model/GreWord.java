package app.model;

/**
 * A row of the GRE word list: the word, its English meaning, and the meaning and details found in
 * the dictionary.
 */
public class GreWord extends WordEntry2 {
    public int id;
    public String engMeaning;
    public String details;
}
