package callbacks;

/**
 * No-argument "data is ready, refresh" callback: the word-search game reports its end through it,
 * and the GRE tab strip and word list report a tab change or finished load.
 */
public interface OverlayListener {
    void loadData();
}
