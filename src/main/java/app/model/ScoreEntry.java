/*
 * Holds one game score as plain public fields, all set by the single constructor; nothing here
 * checks or derives a value.
 */
package app.model;

/**
 * One game score with its player.
 */
public class ScoreEntry {
    public int level;
    public int points;
    public int wordTotal;
    public int wordCount;
    public long id;
    public long timestamp;
    public String playerName;
    public String duration;
    public String status;

    /**
     * Arguments are positional, and several neighbours share a type (four ints, two longs, three
     * Strings), so a swapped pair still compiles.
     */
    public ScoreEntry(int level, int points, int wordTotal, int wordCount, long id, long timestamp, String playerName, String duration, String status) {
        this.level = level;
        this.points = points;
        this.wordTotal = wordTotal;
        this.wordCount = wordCount;
        this.id = id;
        this.timestamp = timestamp;
        this.playerName = playerName;
        this.duration = duration;
        this.status = status;
    }
}
