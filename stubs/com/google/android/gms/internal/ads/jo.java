// Stand-in for a Google Mobile Ads internal (not served): offline utils creator proxy; the ads module is absent, so it creates nothing.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;
import dynamic.WrappedObject;

public class jo implements lo {
    public jo(IBinder binder, String descriptor, int flags) {
    }

    public io L3(WrappedObject context, im request) throws RemoteException {
        return null;
    }
}
