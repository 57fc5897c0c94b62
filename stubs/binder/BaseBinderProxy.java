// Stand-in for the Google Play services / Mobile Ads BaseProxy (not served): sends binder transactions.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel transactWithReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            // Unlike Play services' BaseProxy, which passes RemoteException on to the caller, this
            // wraps it in RuntimeException.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void transactNoReply(Parcel data, int code) {
        transactWithReply(data, code).recycle();
    }
}
