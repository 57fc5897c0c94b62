package model;

/**
 * A language in a list.
 */
public class LanguageItem {
    public final String name;

    public LanguageItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
