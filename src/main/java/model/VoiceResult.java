package model;

/**
 * A word heard by voice search and its score.
 */
public class VoiceResult {
    public String word;
    public String point;
}
