// Stand-in for the protobuf enum interface copied in by ML Kit (library internal).
package codec.util;

public interface ProtoEnum {
    int getNumber();
}
