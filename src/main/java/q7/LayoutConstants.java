package q7;

/**
 * Layout constant read by the MCQ popup.
 */
public class LayoutConstants {
    public static int value;
}
