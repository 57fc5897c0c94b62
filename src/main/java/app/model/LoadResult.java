package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Letter index of the A-Z list: the initials of words and of meanings, with the number of rows
 * under each, and the totals.
 */
public class LoadResult implements Serializable {
    public int wordCount;
    public int meaningCount;
    public ArrayList wordLetters;
    public ArrayList wordLetterCounts;
    public ArrayList meaningLetters;
    public ArrayList meaningLetterCounts;
}
