// Stand-in for kotlinx-coroutines (not on the class path): LimitedDispatcher (its members are private there): a task queue run by a few workers on another dispatcher.
package kotlinx.coroutines.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineDispatcher;

public class LimitedDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger runningWorkers = new AtomicInteger();

    public LimitedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable obtainTaskOrDeallocateWorker() {
        Runnable task = queue.poll();
        if (task == null) {
            runningWorkers.decrementAndGet();
        }
        return task;
    }
}
