package kotlin.collections;

/**
 * Small helpers shared by app code: string joins, a linear interpolation and the exception for
 * an unhandled object.
 */
public final class n_2 {

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** (x - y) * t + z: with x = max and y = z = min, the value t of the way from min to max. */
    public static float a(float x, float y, float t, float z) {
        return (x - y) * t + z;
    }

    /** The exception a caller throws for an object it cannot handle. */
    public static RuntimeException e(Object o) {
        return new IllegalArgumentException(String.valueOf(o));
    }
}
