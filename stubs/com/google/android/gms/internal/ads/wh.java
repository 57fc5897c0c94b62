// Stand-in for a Google Mobile Ads internal (not served): native ad view delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface wh {
    void g1(Object nativeAd) throws RemoteException;
}
