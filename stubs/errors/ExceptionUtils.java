// Stand-in for kotlin ExceptionsKt.addSuppressed as copied in (library internal).
package errors;

public final class ExceptionUtils {
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
