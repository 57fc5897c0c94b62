package app.model;

/**
 * A choice of a question (or a question type in a list); checked when chosen.
 */
public class McqOption {
    public String text;
    public boolean checked;
}
