package model;

/**
 * An app of the maker shown in the drawer.
 */
public class AppInfo {
    public String name;
    public String description;
    public int iconRes;
    public String packageName;
}
