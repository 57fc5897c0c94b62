// Stand-in for a Play services Tasks internal (not served): task listener type.
package p5;

public interface d_2 {
}
