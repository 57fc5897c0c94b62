package callbacks;

/**
 * Failure of the on-demand database pack.
 */
public interface DbErrorListener {
    void onError(Exception e);
}
