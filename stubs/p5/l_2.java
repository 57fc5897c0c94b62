// Stand-in for a Play services Tasks internal (not served): TaskExecutors; b runs a task on the calling thread.
package p5;

public final class l_2 {
    public static final r b = Runnable::run;
}
