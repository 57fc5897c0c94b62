// Stand-in for kotlinx-coroutines (not on the class path): CoroutineDispatcher.
package kotlinx.coroutines;

public abstract class CoroutineDispatcher {
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public abstract void dispatch(Object context, Runnable block);
}
