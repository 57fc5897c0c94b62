// Stand-in for Firebase ObjectEncoder (library internal).
package encoding;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
