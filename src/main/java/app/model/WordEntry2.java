package app.model;

/**
 * A word and its meaning in a list; flag is its favourite state: -1 not looked up yet, 0 no, 1 yes.
 */
public class WordEntry2 {
    public String word;
    public String meaning;
    public int flag = -1;

    public WordEntry2() {
    }

    public WordEntry2(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }
}
