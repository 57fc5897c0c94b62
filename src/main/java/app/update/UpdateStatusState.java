package app.update;

/**
 * Install session state with its status code (5 = installed).
 */
public class UpdateStatusState extends UpdateState {
    public int status;
}
