package app.model;

/**
 * A saved word (favourites, history, word-of-day log) with the time it was saved.
 */
public class FavoriteItem extends WordEntry2 {
    public long timestamp;

    public FavoriteItem(String word) {
        super(word, null);
    }

    public FavoriteItem(String word, long timestamp, String meaning) {
        super(word, meaning);
        this.timestamp = timestamp;
    }
}
