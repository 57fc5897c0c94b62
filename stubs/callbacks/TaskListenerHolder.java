// Stand-in for a Play services Tasks listener holder (library internal): listener guarded by lock.
package callbacks;

public class TaskListenerHolder {
    public final Object lock = new Object();
    public TaskListener listener;
}
