// Stand-in for a Play services Tasks internal (not served): completion listener: d = lock or continuation, r = listener.
package p5;

public class p_2 implements d_2 {
    public final Object d;
    public final Object r;
    public final s_2 result = new s_2();

    public p_2(r executor, d_2 listener) {
        this.d = listener;
        this.r = listener;
    }

    public void k(Exception e) {
        result.k(e);
    }

    public void j() {
        result.m();
    }
}
