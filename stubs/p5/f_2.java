// Stand-in for a Play services Tasks internal (not served): OnFailureListener.
package p5;

public interface f_2 {
    void k(Exception e);
}
