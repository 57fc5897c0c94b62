// Stand-in for a Play services Tasks internal (not served): continuation listener: q = continuation, r = task it completes.
package p5;

public class o_2 implements d_2 {
    public final Continuation q;
    public final s_2 r;

    public interface Continuation {
        Object k(j_2 task) throws Exception;
    }

    public o_2(Continuation continuation, s_2 result) {
        this.q = continuation;
        this.r = result;
    }

    public void k(Exception e) {
        r.k(e);
    }
}
