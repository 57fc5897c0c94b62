package callback;

/**
 * Answer of a single-choice dialog (PrefUtils.showChoiceDialog): the chosen index.
 */
public interface ClickCallback {
    void onOptionSelected(int index);
}
