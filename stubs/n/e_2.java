// Stand-in for an R8 enum-unboxing helper (library internal): ordinal of a boxed enum.
package n;

public final class e_2 {
    public static int d(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : 0;
    }
}
