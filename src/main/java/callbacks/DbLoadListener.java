package callbacks;

/**
 * Progress of the on-demand database pack.
 */
public interface DbLoadListener {
    void onReady();

    void onComplete();

    void onCancel();
}
