package model;

/**
 * A line of a conversation and its translation.
 */
public class Conversation {
    public String nativeText;
    public String targetText;
}
