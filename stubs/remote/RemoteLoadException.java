// Stand-in for Play services DynamiteModule.LoadingException (not served).
package remote;

public class RemoteLoadException extends Exception {
    public RemoteLoadException(Exception cause) {
        super(cause);
    }
}
