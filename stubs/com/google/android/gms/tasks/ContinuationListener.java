// Stand-in for a Play services Tasks internal (not served): continuation listener: q = continuation, r = task it completes.
package com.google.android.gms.tasks;

public class ContinuationListener implements QueuedListener {
    public final Continuation q;
    public final TaskImpl r;

    public interface Continuation {
        Object k(Task task) throws Exception;
    }

    public ContinuationListener(Continuation continuation, TaskImpl result) {
        this.q = continuation;
        this.r = result;
    }

    public void k(Exception e) {
        r.k(e);
    }
}
