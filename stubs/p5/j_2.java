// Stand-in for a Play services Tasks internal (not served): Task.
package p5;

public abstract class j_2 {
    public abstract Object h();

    public abstract Exception g();

    public abstract void b(r executor, Object listener);

    public abstract void c(r executor, Object listener);
}
