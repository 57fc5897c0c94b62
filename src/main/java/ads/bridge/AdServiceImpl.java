/*
 * Concrete AdServiceBase that keeps one piece of state, the AdEventListener given to setListener.
 * Every other override has an empty body and keeps nothing from its arguments. createAdSession
 * hands this instance to a new AdSessionImpl, so each session is built around the same object and
 * its listener field.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbmg;

public final class AdServiceImpl extends AdServiceBase {

    /**
     * Null until setListener runs; it is public, so code holding this instance, such as an
     * AdSessionImpl, can read it directly.
     */
    public AdEventListener listener;

    @Override
    public final void setListener(AdEventListener listener) {
        // Overwrites any earlier value without a null check, so passing null clears it.
        this.listener = listener;
    }

    @Override
    public final void addCustomAdListener(String str, pi customAdListener, ni customAdClick) {}

    @Override
    public final void setNativeAdLoadedListener(ti nativeAdListener) {}

    @Override
    public final void setNativeAdFailedListener(ji nativeAdFailedListener) {}

    @Override
    public final void setNativeContentListener(li nativeAdContentListener) {}

    @Override
    public final void setCorrelationOptions(zzbfr options) {}

    /**
     * Neither the request nor the size is used, and no load starts here.
     */
    @Override
    public final void loadAdWithSize(ri request, zzs size) {

    }

    @Override
    public final void setContentAdListener(zzbmg contentAdListener) {}

    @Override
    public final void setOnPaidEventListener(PaidEventListener paidEventListener) {}

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions options) {}

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions options) {}

    @Override
    public final void setNativeAdMediator(al propertiesBuilder) {}

    @Override
    public final MobileAdsRequestManager createAdSession() {
        // Each call builds a new session bound to this same instance; nothing here caches or
        // tracks the sessions it creates.
        return new AdSessionImpl(this);
    }
}
