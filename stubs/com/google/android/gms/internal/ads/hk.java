// Stand-in for a Google Mobile Ads internal (not served): H5 ads manager creator proxy; the ads module is absent, so it creates nothing.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;
import dynamic.WrappedObject;

public class hk implements jk {
    public hk(IBinder binder, String descriptor, int flags) {
    }

    public gk L3(WrappedObject context, im request, zzbks callback) throws RemoteException {
        return null;
    }
}
