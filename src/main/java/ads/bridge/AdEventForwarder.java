/*
 * Relays ad lifecycle callbacks to a replaceable delegate listener. On load success or failure it
 * first stores fresh signal info in the AdStateHolder held by the pending request. The signal info
 * comes from the RemoteAdManager stored on that request. Each callback reads the delegate under
 * one shared lock, and a null delegate simply drops the event.
 */
package ads.bridge;

import adapi.AdEventListener;
import adapi.AdLoadError;

import android.os.RemoteException;

import androidx.work.impl.model.l_2;

import com.solrivo.android.main.utility.AdStateHolder;

import remote.RemoteUtil;

public final class AdEventForwarder extends AdEventListener
{
  
  public final l_2 pendingRequest;
  /**
   * Assigned from outside after construction and may be null, in which case every callback below
   * is dropped silently. Reads of it happen only while holding lock.
   */
  public AdEventListener delegate;
  public final Object lock = new Object();

  public AdEventForwarder(l_2 pendingRequest)
  {
    this.pendingRequest = pendingRequest;
  }

  @Override
  public final void onAdClicked() {
    synchronized (this.lock) {
      // Copied to a local under the lock so the null check and the call use the same reference
      // even if the field is reassigned.
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdClicked();
      return;
    }
  }

  @Override
  public final void onAdClosed() {
    synchronized (this.lock) {
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdClosed();
      return;
    }
  }

  /**
   * The signal info update runs before the lock is taken, so the remote call is made without
   * holding it, and the holder is updated before the delegate hears of the failure.
   */
  @Override
  public final void onAdFailedToLoad(AdLoadError paramLoadAdError) {
     ((AdStateHolder)this.pendingRequest.c).updateSignalInfo(getSignalInfo());
    synchronized (this.lock) {
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdFailedToLoad(paramLoadAdError);
      return;
    }
  }

  @Override
  public final void onAdImpression() {
    synchronized (this.lock) {
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdImpression();
      return;
    }
  }

  /**
   * Same order as onAdFailedToLoad: the holder gets the latest signal info outside the lock, then
   * the delegate is told.
   */
  @Override
  public final void onAdLoaded() {
	  ((AdStateHolder)this.pendingRequest.c).updateSignalInfo(getSignalInfo());
    synchronized (this.lock) {
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdLoaded();
      return;
    }
  }
  
  /**
   * Returns null when the pending request holds no RemoteAdManager or when the remote call throws
   * RemoteException; that exception is logged as a warning and not rethrown, so the holder may
   * receive null.
   */
  private final SignalInfo getSignalInfo() {
    SignalInfo info = null;
    RemoteAdManager remoteAdManager = (RemoteAdManager)this.pendingRequest.h;
     if (remoteAdManager != null) {
       try {
         info = remoteAdManager.getSignalInfo();
       } catch (RemoteException e) {
         RemoteUtil.logWarning("#007 Could not call remote method.", e);
       }
        }
       return info;
     }

  @Override
  public final void onAdOpened() {
    synchronized (this.lock) {
      AdEventListener localAdListener = this.delegate;
      if (localAdListener != null)
        localAdListener.onAdOpened();
      return;
    }
  }


}
