package app.tasks;

import java.util.ArrayList;
import java.util.HashMap;

import model.SettingEntry;

/**
 * A list of words with its kind: the settings search (kind 5, titles of searchIndex) or the
 * product ids of a billing query (kind 1).
 */
public final class WordStore {
    /** Settings search: title to its page and row; cleared when the settings screen closes. */
    public static HashMap<String, SettingEntry> searchIndex;
    public final int kind;
    public final boolean flag;
    public ArrayList<String> items;

    public WordStore(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
