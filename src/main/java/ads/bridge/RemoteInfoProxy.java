package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseBinderProxy;

/**
 * Client-side proxy for the {@link AdvertisingInfo} binder interface.
 */
public final class RemoteInfoProxy extends BaseBinderProxy implements AdvertisingInfo {

    /**
     * Constructor for RemoteInfoProxy.
     *
     * @param iBinder    The IBinder object of the remote service.
     * @param descriptor The interface descriptor.
     * @param flags      An integer passed on to the base proxy.
     */
    public RemoteInfoProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }

    /**
     * Reads the string returned by transaction 1.
     */
    @Override
    public final String getAdvertisingId() {
        // Transaction code 1 must match the code the service uses for this call; getAppSetId uses
        // 2.
        Parcel parcel = this.transactWithReply(this.obtainData(), 1);
        String string = parcel.readString();
        // Recycle only after readString; the returned String stays usable once the Parcel goes
        // back to the pool.
        parcel.recycle();
        return string;
    }

    /**
     * Reads the string returned by transaction 2.
     */
    @Override
    public final String getAppSetId() {
        Parcel parcel = this.transactWithReply(this.obtainData(), 2);
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }
}
