// Stand-in for the ML Kit @Protobuf annotation value (library internal).
package codec.util;

import com.google.android.gms.internal.mlkit_common.zzbi;

public final class ProtoTag implements zzbi {
    public final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
