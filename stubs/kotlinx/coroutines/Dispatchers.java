// Stand-in for kotlinx-coroutines (not on the class path): Dispatchers.Default.
package kotlinx.coroutines;

public final class Dispatchers {
    private static final Object DEFAULT = new Object();

    public static Object getDefault() {
        return DEFAULT;
    }
}
