// Stand-in for Play services ObjectWrapper (not served): wraps an object for a binder call and unwraps it.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import dynamic.WrappedObject;

public final class ObjectWrapper implements WrappedObject {
    public final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    public static WrappedObject wrap(Object value) {
        return new ObjectWrapper(value);
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped instanceof ObjectWrapper ? ((ObjectWrapper) wrapped).value : null;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
