package timer;

/**
 * Clock of a word-search game: status 0 stopped, 1 running; elapsed in hundredths of a second.
 */
public class TimerState {
    public int status;
    public int elapsed;
}
