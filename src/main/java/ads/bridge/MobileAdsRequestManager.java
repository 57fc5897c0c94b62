/*
 * Binder interface for a remote ad request manager. It loads ads from a zzm request and reports
 * the ad unit id, mediation adapter class name and whether an ad is loaded.
 */
package ads.bridge;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;

public abstract interface MobileAdsRequestManager extends IInterface
{
    public abstract void requestAd(zzm adRequest, int paramInt);

    public abstract void loadAd(zzm adRequest);

    public abstract String getAdUnitId();

    public abstract String getMediationAdapterClassName();

    public abstract boolean isLoaded();
}
