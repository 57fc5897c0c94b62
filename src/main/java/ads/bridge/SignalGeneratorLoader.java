/*
 * Provides RemoteCreator's hooks for a signal generator. The remote path goes through ClientApi.
 * The local path instantiates a signal-generator creator from a dynamically loaded module and asks
 * it via L3 for a vr object. With no fallback, createFallback returns null, and local-path
 * failures are also turned into null, so callers must handle null from either.
 */
package ads.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.yr;

import dynamic.WrappedObject;
import remote.RemoteLoadException;
import remote.RemoteUtil;

public final class SignalGeneratorLoader extends RemoteCreator
{
  public final Context context;
  public final im request;

  public SignalGeneratorLoader(Context paramContext, im request)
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
    return client.createSignalGenerator(ObjectWrapper.wrap(this.context), this.request, 243220000);
  }

  @Override
  public final Object loadLocal()
  {
    Context localContext = this.context;
    WrappedObject wrappedContext = ObjectWrapper.wrap(localContext);
    try
    {
      yr creator;
      try
      {
        // Asks the module loaded for this context to instantiate the creator implementation by
        // class name; any exception here is rethrown as RemoteLoadException.
        IBinder binder = (IBinder)RemoteUtil.getModule(localContext).instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
        // Reading the stub's field makes sure its class is initialized.
        int stubField = xr.c;
        // A null binder leaves creator null, which makes the L3 call below throw
        // NullPointerException.
        if (binder == null)
        {
          creator = null;
        }
        else
        {
          IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
          // A same-process binder whose local interface is a yr is used directly; otherwise the
          // binder is wrapped in a wr proxy under the signal-generator creator descriptor.
          creator = localInterface instanceof yr ? (yr)localInterface
              : new wr(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 1);
        }
      }
      catch (Exception e)
      {
        throw new RemoteLoadException(e);
      }
      // The creator is cast to wr before L3; casting null succeeds, so a null creator fails only
      // at the call, with NullPointerException.
      vr signalGenerator = ((wr)creator).L3(wrappedContext, this.request);
      return signalGenerator;
    }
    catch (RemoteException|RemoteLoadException|NullPointerException localRemoteException)
    {
    	
    }
    // Reached after a RemoteException, RemoteLoadException or NullPointerException, all swallowed,
    // so a failed local load looks the same as the null fallback.
    return null;
  }
}
