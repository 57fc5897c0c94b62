package app.update;

/**
 * State of an install session.
 */
public class UpdateState {
}
