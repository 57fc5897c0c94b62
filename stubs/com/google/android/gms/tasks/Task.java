// Stand-in for Play services Tasks (not served): Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Object h();

    public abstract Exception g();

    public abstract void b(Executor executor, Object listener);

    public abstract void c(Executor executor, Object listener);
}
