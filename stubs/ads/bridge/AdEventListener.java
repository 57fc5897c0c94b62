// Stand-in for a Google Mobile Ads internal (not served): ad listener binder.
package ads.bridge;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
