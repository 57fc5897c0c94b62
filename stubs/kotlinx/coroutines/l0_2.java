// Stand-in for kotlinx-coroutines (not on the class path): Dispatchers.Default.
package kotlinx.coroutines;

public final class l0_2 {
    public static final Object a = new Object();
}
