package app.model;

import java.util.ArrayList;

/**
 * A multiple-choice question; correctOptions holds the indexes of the right options, ascending.
 */
public class McqQuestion {
    public String text;
    public ArrayList<McqOption> options;
    public int[] correctOptions;

    public boolean isAnswered() {
        for (McqOption option : options) {
            if (option.checked) {
                return true;
            }
        }
        return false;
    }

    /** A checked option that is not a right one. */
    public boolean hasWrongAnswer() {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).checked && java.util.Arrays.binarySearch(correctOptions, i) < 0) {
                return true;
            }
        }
        return false;
    }
}
