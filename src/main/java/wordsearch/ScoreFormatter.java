package wordsearch;

/**
 * Game times in hundredths of a second as "m:ss", with ".hh" when asked.
 */
public class ScoreFormatter {
    public static String format(int hundredths, boolean withHundredths) {
        int seconds = hundredths / 100;
        String text = seconds / 60 + ":" + String.format("%02d", seconds % 60);
        return withHundredths ? text + "." + String.format("%02d", hundredths % 100) : text;
    }
}
