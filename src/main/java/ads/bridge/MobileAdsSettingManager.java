/*
 * Binder interface for global ad settings: app id, app settings, video settings, volume and
 * request configuration, plus initialize, start and a query of initialization statuses.
 */
package ads.bridge;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.wk;

import dynamic.WrappedObject;

import java.util.List;

public abstract interface MobileAdsSettingManager extends IInterface {

	public abstract void setAppSettings(km appSettings);

	public abstract void initialize(String paramString, WrappedObject paramIObjectWrapper);

	public abstract void setVideoSettings(wk videoSettings);

	public abstract void setAppVolume(float paramFloat);

	public abstract void setRequestConfiguration(zzfw requestConfiguration);

	public abstract void setAppId(String paramString);

	/**
	 * Declared as a raw List; MobileAdsSettingManagerProxy fills it with zzblu elements read from
	 * the reply.
	 */
	public abstract List getInitializationStatuses();

	public abstract void start();
}
