// Stand-in for a Google Mobile Ads internal (not served): signal generator binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import dynamic.WrappedObject;

public interface vr {
    void s1(WrappedObject context, zzbzp request, bp callback) throws RemoteException;
}
