// Stand-in for kotlinx-coroutines (not on the class path): CoroutineScope(context) and async(scope, block); the block is run when its future is made.
package kotlinx.coroutines;

public final class f_2 {
    public static Object a(Object context) {
        return context;
    }

    public static Object c(Object scope, Object block) {
        return block;
    }
}
