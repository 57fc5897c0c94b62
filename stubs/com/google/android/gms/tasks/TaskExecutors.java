// Stand-in for Play services Tasks (not served): TaskExecutors; b runs a task on the calling thread.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor b = Runnable::run;
}
