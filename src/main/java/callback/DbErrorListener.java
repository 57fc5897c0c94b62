package callback;

/**
 * States of the database while it is made ready.
 */
public interface DbErrorListener {
    void onPrepared();

    void onLoaded(Object result);

    void onFailed();
}
