// Stand-in for a Google Mobile Ads internal (not served): ad loader builder binder.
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

public abstract class AdServiceBase {
    public abstract void setListener(AdEventListener listener);

    public abstract void addCustomAdListener(String str, pi customAdListener, ni customAdClick);

    public abstract void setNativeAdLoadedListener(ti nativeAdListener);

    public abstract void setNativeAdFailedListener(ji nativeAdFailedListener);

    public abstract void setNativeContentListener(li nativeAdContentListener);

    public abstract void setCorrelationOptions(zzbfr options);

    public abstract void loadAdWithSize(ri request, zzs size);

    public abstract void setContentAdListener(zzbmg contentAdListener);

    public abstract void setOnPaidEventListener(PaidEventListener paidEventListener);

    public abstract void setPublisherAdViewOptions(PublisherAdViewOptions options);

    public abstract void setAdManagerAdViewOptions(AdManagerAdViewOptions options);

    public abstract void setNativeAdMediator(al propertiesBuilder);

    public abstract MobileAdsRequestManager createAdSession();
}
