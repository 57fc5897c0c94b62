package callback;

/**
 * Told by a paged word adapter each time a page of rows has been added.
 */
public interface ListHost {
    void onUpdate(Object... args);
}
