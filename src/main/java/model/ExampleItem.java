package model;

import java.util.ArrayList;

/**
 * A numbered sense or example of the word with its synonyms and antonyms.
 */
public class ExampleItem extends CachedWord {
    public int number;
    public ArrayList<String> synonyms;
    public ArrayList<String> antonyms;

    public ExampleItem(int type, String text) {
        super(type, text);
    }
}
