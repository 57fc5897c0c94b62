// Stand-in for a Google Mobile Ads internal (not served): remote ad manager binder.
package ads.bridge;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzm;

public interface RemoteAdManager {
    SignalInfo getSignalInfo() throws RemoteException;

    void loadAd(zzm request) throws RemoteException;
}
