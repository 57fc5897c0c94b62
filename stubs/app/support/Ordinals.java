// Stand-in for the enum-unboxing helpers (library internal): unboxed enum values are ordinal + 1;
// of gives a boxed enum's ordinal.
package app.support;

public final class Ordinals {
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int of(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : 0;
    }
}
