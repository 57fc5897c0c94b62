// Stand-in for a Play services Tasks internal (not served): TaskCompletionSource.
package p5;

public class TaskCompletionHandler {
    public final s_2 task = new s_2();

    public void fail(Exception e) {
        task.k(e);
    }
}
