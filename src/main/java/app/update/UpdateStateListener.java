package app.update;

/**
 * Told each time an install session's state changes.
 */
public interface UpdateStateListener {
    void onStateUpdate(Object state);
}
