// Stand-in for a Play services Tasks internal (not served): RuntimeExecutionException.
package p5;

public class h extends RuntimeException {
    public h(Throwable cause) {
        super(cause);
    }
}
