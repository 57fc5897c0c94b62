/*
 * Provides RemoteCreator's hooks for an H5 ads manager: a remote path through ClientApi, a local
 * path and a fallback that returns a new lk. The local path instantiates a creator from a
 * dynamically loaded module and calls its L3. Both non-fallback paths wrap the context and pass
 * the request with a zzbks built around the caller's H5AdCallback. Any failure on the local path
 * yields null instead of an exception.
 */
package ads.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.zzbks;

import dynamic.WrappedObject;
import com.google.android.gms.ads.h5.H5AdCallback;
import remote.RemoteLoadException;
import remote.RemoteUtil;

public final class H5AdsManagerLoader extends RemoteCreator
{
  public final H5AdCallback callback;
  public final Context context;
  public final im request;

  public H5AdsManagerLoader(Context paramContext, im request, H5AdCallback paramLoadAdCallback)
  {
    this.context = paramContext;
    this.request = request;
    this.callback = paramLoadAdCallback;
  }

  @Override
  public final Object createFallback()
  {
    // Always a new lk, so the fallback path of this creator never yields null.
    return new lk();
  }

  @Override
  public final Object createRemote(ClientApi client)
  {
    return client.createH5AdsManager(ObjectWrapper.wrap(this.context), this.request, 243220000, new zzbks(this.callback));
  }

  @Override
  public final Object loadLocal()
  {
    Context localContext = this.context;
    WrappedObject wrappedContext = ObjectWrapper.wrap(localContext);
    try
    {
      jk creator;
      try
      {
        // Asks the module loaded for this context to instantiate the creator implementation by
        // class name; any exception here is rethrown as RemoteLoadException, which the outer catch
        // turns into a null result.
        IBinder binder = (IBinder)RemoteUtil.getModule(localContext).instantiate("com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl");
        // Reading the stub's field makes sure its class is initialized.
        int stubField = ik.c;
        // A null binder leaves creator null, so the L3 call below throws NullPointerException and
        // the method returns null.
        if (binder == null)
        {
          creator = null;
        }
        else
        {
          // When the binder lives in this process and its local interface is a jk, that object is
          // used directly; otherwise the binder is wrapped in an hk proxy under the creator
          // descriptor.
          IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator");
          creator = localInterface instanceof jk ? (jk)localInterface
              : new hk(binder, "com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator", 1);
        }
      }
      catch (Exception e)
      {
        throw new RemoteLoadException(e);
      }
      // The caller's callback is wrapped in a new zzbks here too, so the local and remote paths
      // deliver H5 events the same way.
      gk h5AdsManager = creator.L3(wrappedContext, this.request, new zzbks(this.callback));
      return h5AdsManager;
    }
    catch (RemoteException|RemoteLoadException|NullPointerException localRemoteException)
    {
    	
    }
    // Reached after a RemoteException, RemoteLoadException or NullPointerException, all swallowed,
    // so callers see null rather than an exception.
    return null;
  }
}
