/*
 * Provides RemoteCreator's hooks for offline utilities. The remote path goes through ClientApi.
 * The local path instantiates an offline-utils creator from a dynamically loaded module and asks
 * it via L3 for an io object. There is no fallback, and every failure on the local path also ends
 * in null, so callers must handle a null result from either.
 */
package ads.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.lo;

import dynamic.WrappedObject;
import remote.RemoteLoadException;
import remote.RemoteUtil;

public final class OfflineUtilsLoader extends RemoteCreator
{
  public final Context context;
  public final im request;

  public OfflineUtilsLoader(Context paramContext, im request)
  {
    this.context = paramContext;
    this.request = request;

  }

  @Override
  public final Object createFallback()
  {
    // Returns null, so a fallback for this creator produces no object at all.
    return null;
  }

  @Override
  public final Object createRemote(ClientApi client)
  {
    return client.createOfflineUtils(ObjectWrapper.wrap(this.context), this.request, 243220000);
  }

  @Override
  public final Object loadLocal()
  {
    Context localContext = this.context;
    WrappedObject wrappedContext = ObjectWrapper.wrap(localContext);
    try
    {
      lo creator;
      try
      {
        // Asks the module loaded for this context to instantiate the creator implementation by
        // class name; any exception here is rethrown as RemoteLoadException.
        IBinder binder = (IBinder)RemoteUtil.getModule(localContext).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
        // Reading the stub's field makes sure its class is initialized.
        int stubField = ko.c;
        // A null binder leaves creator null, which makes the L3 call below throw
        // NullPointerException.
        if (binder == null)
        {
          creator = null;
        }
        else
        {
          IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
          // A same-process binder whose local interface is an lo is used directly; otherwise the
          // binder is wrapped in a jo proxy under the offline-utils creator descriptor.
          creator = localInterface instanceof lo ? (lo)localInterface
              : new jo(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 1);
        }
      }
      catch (Exception e)
      {
        throw new RemoteLoadException(e);
      }
      // The creator is cast to jo before L3; casting null succeeds, so a null creator fails only
      // at the call, with NullPointerException.
      io offlineUtils = ((jo)creator).L3(wrappedContext, this.request);
      return offlineUtils;
    }
    catch (RemoteException|RemoteLoadException|NullPointerException localRemoteException)
    {
    	
    }
    // Reached after a RemoteException, RemoteLoadException or NullPointerException, all swallowed,
    // so a failed local load looks the same as the null fallback.
    return null;
  }
}
