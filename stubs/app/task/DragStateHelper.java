// Stand-in for the ViewDragHelper set-idle step (library internal): the drag state.
package app.task;

public class DragStateHelper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
