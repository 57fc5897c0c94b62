/*
 * Declares the operations an ad exposes over Binder: lifecycle calls, state queries, configuration
 * setters, many listener registrations and three load entry points. Because it extends IInterface,
 * any implementation also supplies asBinder, so the same contract can be used on either side of a
 * process boundary.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzef;
import com.google.android.gms.ads.internal.client.zzgb;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzy;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.zf;

import dynamic.WrappedObject;

/**
 * The {@code AdService} binder interface defines operations for loading and controlling an ad.
 */
public interface AdService extends IInterface {

    void setAdListener(AdListener listener);

    void showAd();

    void pause();

    void stopLoading();

    void resume();

    /**
     * getAdEventListener is the matching read accessor for the listener passed here.
     */
    void setAdEventListener(AdEventListener listener);

    void destroy();

    boolean isLoading();

    boolean isReady();

    void setAppMuted(zzgb zzgb);

    void setAppEventListener(AppEventListener eventListener);

    boolean isMuted();

    void setImmersiveMode(boolean b);

    zzs getAdSize();

    void setAdSize(zzs zzs);

    void setAdUnitId(String adUnitId);

    void setAdRequest(zzy adRequest);

    void setAdMetadataListener(zzef zzef);

    SignalInfo getSignalInfo();

    void attachView(WrappedObject view);

    void setVideoListener(VideoListener videoListener);

    VideoController getVideoController();

    void setRewardedAdListener(rc rc);

    CustomRenderedAdListener getOnCustomRenderedAdListener();

    void setOnCustomRenderedAdListener(CustomRenderedAdListener listener);

    WrappedObject getWrappedView();

    /**
     * This load entry point takes an xo and a string and returns nothing to the caller.
     */
    void loadAd(xo xo, String str);

    void setUserId(String param);

    Bundle getAdMetadata();

    String getMediationAdapter();

    String getMediatedClassName();

    /**
     * This load variant takes an AdLoadCallback together with the zzm, instead of relying only on
     * listeners set earlier.
     */
    void loadAdWithListener(zzm zzm, AdLoadCallback loader);

    /**
     * This is the only load entry point that returns a result directly, as a boolean. It takes the
     * same zzm type as loadAdWithListener but no callback.
     */
    boolean loadAdRequest(zzm zzm);

    AdEventListener getAdEventListener();

    String getRequestId();

    void setManualImpressions(boolean param);

    void setPaidEventListener(PaidEventListener param);

    void setNativeAdListener(vo param);

    void setSignalListener(zf param);

    void setAdFetchListener(hq param);

    void setIconAdListener(IconAdListener param);

}
