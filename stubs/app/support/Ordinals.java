// Stand-in for an R8 enum-unboxing helper (library internal): unboxed enum values are ordinal + 1.
package app.support;

public final class Ordinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
