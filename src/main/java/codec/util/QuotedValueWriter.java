/*
 * Appends a string to a builder inside double quotes, percent-encoding line feed, carriage return
 * and double quote so the value stays on one line and its closing quote is unambiguous.
 */
package codec.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class QuotedValueWriter {
    public static void appendQuoted(StringBuilder sb, String str) {
        Intrinsics.checkNotNull(str, "key");
        sb.append('\"');
        int length = str.length();
        // Example: the input a"b adds "a%22b" to the builder, quotes included; all other
        // characters are copied unchanged.
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt == '\n') {
                sb.append("%0A");
            } else if (charAt == '\r') {
                sb.append("%0D");
            } else if (charAt != '\"') {
                sb.append(charAt);
            } else {
                sb.append("%22");
            }
        }
        sb.append('\"');
    }
}
