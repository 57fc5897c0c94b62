// Stand-in for a Play services Tasks internal (not served): OnCompleteListener.
package p5;

public interface e_2 {
    void onComplete(j_2 task);
}
