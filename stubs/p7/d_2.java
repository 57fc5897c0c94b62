// Stand-in for an R8 enum switch map (library internal): ordinal to case.
package p7;

public final class d_2 {
    public static final int[] a = new int[16];
}
