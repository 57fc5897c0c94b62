// Stand-in for a Play services Tasks internal (not served): OnSuccessListener.
package p5;

public interface g_2 {
    void onSuccess(Object result);
}
