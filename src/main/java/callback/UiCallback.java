package callback;

/**
 * A screen whose loading state is refreshed on the UI thread.
 */
public interface UiCallback {
    void onUiRefresh();
}
