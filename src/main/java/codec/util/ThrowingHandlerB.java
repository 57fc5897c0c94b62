/*
 * Singleton ValueEncoder whose encode ends by throwing the exception that n_2.e builds from the
 * owner. The static block runs a chain of g8_2 calls over zzbi.class and a ProtoTag of 1 once,
 * when the class loads.
 */
package codec.util;

import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.mlkit_common.zzbi;

import encoding.ValueEncoder;
import kotlin.collections.n_2;

public final class ThrowingHandlerB implements ValueEncoder {
    public static final ThrowingHandlerB INSTANCE = new ThrowingHandlerB();

    static {
        Class<zzbi> innerType = zzbi.class;
        Class<zzbi> middleType = zzbi.class;
        g8_2.w(g8_2.o(zzbi.class,
                g8_2.i(g8_2.o(middleType,
                g8_2.i(g8_2.o(innerType, new ProtoTag(1)), 2)),
                3)));
    }

    @Override
    public final void encode(Object owner, Object value) {
        // Nothing is ever written, so callers must expect every encode call to throw.
        throw n_2.e(owner);
    }
}
