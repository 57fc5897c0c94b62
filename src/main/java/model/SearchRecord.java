package model;

/**
 * A search session: its title, date and how many words were looked up in it.
 */
public class SearchRecord {
    public long id;
    public String word;
    public String time;
    public int count;
}
