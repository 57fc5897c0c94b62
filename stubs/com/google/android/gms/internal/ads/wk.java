// Stand-in for a Google Mobile Ads internal (not served): initialization callback binder.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface wk extends IInterface {
    void o2(List statuses) throws RemoteException;
}
