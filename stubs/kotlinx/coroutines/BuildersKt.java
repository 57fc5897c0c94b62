// Stand-in for kotlinx-coroutines (not on the class path): async(scope, block); the block is run when its future is made.
package kotlinx.coroutines;

public final class BuildersKt {
    public static Object async(Object scope, Object block) {
        return block;
    }
}
