// Stand-in for a Google Mobile Ads internal (not served): H5 ads manager creator binder interface.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import dynamic.WrappedObject;

public interface jk {
    gk L3(WrappedObject context, im request, zzbks callback) throws RemoteException;
}
