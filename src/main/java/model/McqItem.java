package model;

import app.model.McqQuestion;

/**
 * The MCQ card of the feed: its question, and whether it has been answered.
 */
public class McqItem extends ListItem {
    public McqQuestion question;
    public boolean answered;

    public McqItem(int type) {
        super(type);
    }
}
