// Stand-in for a Play services Tasks internal (not served): completion listener: d = lock or continuation, r = listener.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class CompletionListener implements QueuedListener {
    public final Object d;
    public final Object r;
    public final TaskImpl result = new TaskImpl();

    public CompletionListener(Executor executor, QueuedListener listener) {
        this.d = listener;
        this.r = listener;
    }

    public void k(Exception e) {
        result.k(e);
    }

    public void j() {
        result.m();
    }
}
