// Stand-in for a Play services Tasks internal (not served): SuccessContinuation.
package p5;

public interface i_2 {
    j_2 a(Object result) throws Exception;
}
