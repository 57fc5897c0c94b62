/*
 * Provides the three creation paths RemoteCreator uses for a banner ad manager. The remote path
 * goes through ClientApi and the local path through the registry's BannerManagerFactory. The
 * fallback returns a FallbackAdManager after reporting it. The remote and local paths use the same
 * context, ad size, ad unit id and request captured at construction.
 */
package ads.bridge;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.km;

public final class BannerAdCreator extends RemoteCreator
{
  public final AdCreatorRegistry loader;
  public final zzs adSize;
  public final String adUnitId;
  public final km adRequest;
  public final Context context;

  public BannerAdCreator(AdCreatorRegistry loader, Context paramContext, zzs adSize, String paramString, km adRequest)
  {
    this.context = paramContext;
    this.adSize = adSize;
    this.adUnitId = paramString;
    this.adRequest = adRequest;
    this.loader = loader;
  }

  @Override
  public final Object createFallback()
  {
    // Every fallback creation is recorded under the "banner" format before the FallbackAdManager
    // is returned.
    AdCreatorRegistry.reportFallback(this.context, "banner");
    return new FallbackAdManager();
  }

  @Override
  public final Object createRemote(ClientApi client)
  {
    return client.createBannerAdManager(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.adRequest, 243220000);
  }

  @Override
  public final Object loadLocal()
  {
    // Builds the manager in this process from the registry's banner factory, cast to
    // BannerManagerFactory; the arguments match the remote path except the last int.
    BannerManagerFactory bannerFactory = (BannerManagerFactory)this.loader.bannerFactory;
    return bannerFactory.create(this.context, this.adSize, this.adUnitId, this.adRequest, 1);
  }
}
