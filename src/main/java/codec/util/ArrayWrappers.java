/*
 * Wraps an object array in a c_2; Intrinsics.checkNotNull throws first if the array is null.
 */
package codec.util;

import androidx.core.util.c_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayWrappers {
    public static final c_2 wrap(Object[] elements) {
        Intrinsics.checkNotNull(elements, "array");
        return new c_2(elements);
    }
}
