package app.callback;

/**
 * Told when a list's data changed (e.g. a search finished).
 */
public interface OverlayListener {
    void onDataChanged();
}
