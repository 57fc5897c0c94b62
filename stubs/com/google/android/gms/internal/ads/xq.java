// Stand-in for a Google Mobile Ads internal (not served): ad callback binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface xq {
    void f(int errorCode) throws RemoteException;
}
