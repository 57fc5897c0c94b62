// Stand-in for the androidx FontsContract request callable (library internal).
package androidx.core.provider;

public interface f_2 {
    Object call() throws Exception;
}
