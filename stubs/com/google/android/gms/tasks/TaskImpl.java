// Stand-in for a Play services Tasks internal (not served): task implementation: holds a result or an exception and runs its listeners once done.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Unlike Play services, this task is never checked for completion: reading an unfinished result
 * gives null, completing twice overwrites, and listeners added after completion never run.
 */
public class TaskImpl extends Task {
    public final Object lock = new Object();
    public final Listeners b = new Listeners();
    public boolean d;
    public boolean done;
    public Object result;
    public Exception exception;

    public static final class Listeners {
        public final ArrayList<Runnable> queue = new ArrayList<>();

        public void b(Object listener) {
            if (listener instanceof Runnable) {
                synchronized (queue) {
                    queue.add((Runnable) listener);
                }
            }
        }
    }

    @Override
    public Object h() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception g() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * The executor is ignored and only Runnable listeners are queued.
     */
    @Override
    public void b(Executor executor, Object listener) {
        b.b(listener);
    }

    @Override
    public void c(Executor executor, Object listener) {
        b.b(listener);
    }

    public void l(Object result) {
        synchronized (lock) {
            this.result = result;
            done = true;
        }
        p();
    }

    public void k(Exception e) {
        synchronized (lock) {
            exception = e;
            done = true;
        }
        p();
    }

    public void m() {
        synchronized (lock) {
            d = true;
            done = true;
        }
        p();
    }

    public void p() {
        if (!done) {
            return;
        }
        ArrayList<Runnable> listeners;
        synchronized (b.queue) {
            listeners = new ArrayList<>(b.queue);
            b.queue.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
