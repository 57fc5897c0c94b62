// Stand-in for the androidx FontsContract reply consumer (library internal).
package androidx.core.provider;

public interface g_2 {
    void accept(Object value);
}
