// Stand-in for the ML Kit copy of the @Protobuf annotation type (not served).
package com.google.android.gms.internal.mlkit_common;

public interface zzbi {
    int tag();
}
