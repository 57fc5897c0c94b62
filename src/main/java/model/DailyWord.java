package model;

/**
 * The history-of-the-day entry: its text, its year (extra) and the day it belongs to.
 */
public class DailyWord {
    public String word;
    public String extra;
    public String dateKey;
}
