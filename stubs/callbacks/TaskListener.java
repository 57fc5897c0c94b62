// Stand-in for a Play services Tasks listener (library internal).
package callbacks;

public interface TaskListener {
    void onTaskEvent();
}
