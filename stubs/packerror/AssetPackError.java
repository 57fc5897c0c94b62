// Stand-in for Play Core AssetPackException (not served).
package packerror;

public class AssetPackError extends RuntimeException {
    public AssetPackError(String message) {
        super(message);
    }
}
