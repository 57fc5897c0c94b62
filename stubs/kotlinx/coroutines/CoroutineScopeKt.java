// Stand-in for kotlinx-coroutines (not on the class path): CoroutineScope(context).
package kotlinx.coroutines;

public final class CoroutineScopeKt {
    public static Object CoroutineScope(Object context) {
        return context;
    }
}
