// Stand-in for Play services Tasks (not served): TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setException(Exception e) {
        task.k(e);
    }
}
