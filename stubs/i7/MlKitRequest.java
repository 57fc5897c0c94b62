// Stand-in for an ML Kit task request (not served).
package i7;

public class MlKitRequest {
    public Object options;
}
