// Stand-in for an androidx.core.app internal runnable step (library internal).
package androidx.core.app;

public class u_2 {
    public void i() {
    }
}
