// Stand-in for a Google Mobile Ads internal (not served): signal generator creator proxy; the ads module is absent, so it creates nothing.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;
import dynamic.WrappedObject;

public class wr implements yr {
    public wr(IBinder binder, String descriptor, int flags) {
    }

    public vr L3(WrappedObject context, im request) throws RemoteException {
        return null;
    }
}
