package codec.util;

/**
 * Word-list text checks.
 */
public class TextUtils2 {
    /** True when the text holds at least one letter. */
    public static boolean isValid(String text) {
        return text != null && text.matches("(?s).*\\p{L}.*");
    }
}
