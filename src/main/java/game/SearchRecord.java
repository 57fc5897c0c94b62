package game;

/**
 * A word-search game record: its row id, the player and the time taken.
 */
public class SearchRecord {
    public long id;
    public String name;
    public int duration;
}
