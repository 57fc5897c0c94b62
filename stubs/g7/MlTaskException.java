// Stand-in for ML Kit MlKitException (not served).
package g7;

public class MlTaskException extends Exception {
    public MlTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
