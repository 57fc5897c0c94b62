package model;

/**
 * A setting found by the settings search: its page and its row.
 */
public class SettingEntry {
    public int tab;
    public int position;
}
