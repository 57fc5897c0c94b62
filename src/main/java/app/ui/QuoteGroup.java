/*
 * One expandable group's label and its quote entries, null until loaded.
 */
package app.ui;

import java.util.ArrayList;

public final class QuoteGroup {

    public String name;
    public ArrayList<model.PendingWord> children;

}
