// Stand-in for a Google Mobile Ads internal (not served): fallback ad request manager: every load reports failure to the listener (TaskRunnable 11).
package ads.bridge;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import app.task.TaskRunnable;
import com.google.android.gms.ads.internal.client.zzm;

public final class AdSessionImpl implements MobileAdsRequestManager {
    public final AdServiceImpl loader;

    public AdSessionImpl(AdServiceImpl loader) {
        this.loader = loader;
    }

    @Override
    public void requestAd(zzm adRequest, int count) {
        loadAd(adRequest);
    }

    @Override
    public void loadAd(zzm adRequest) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(11, this));
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
