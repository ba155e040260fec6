/*
 * Client side of a binder call to the IGetInstallReferrerService interface. A subclass builds a
 * request with obtainInterfaceParcel, writes its arguments after the token, and passes the parcel
 * to transactForReply. It then reads the returned reply, which from that point belongs to the
 * caller.
 */
package app.referrer.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        // The interface token must be written before any argument so the receiving side can check
        // that the request names the same descriptor.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends the request as transaction 1 and returns the reply; the request parcel is always recycled.
    protected final Parcel transactForReply(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            binder.transact(1, data, reply, 0);
            // readException rethrows an exception that the service wrote into the reply, so a
            // remote failure surfaces here instead of as unreadable reply data.
            reply.readException();
        } catch (RuntimeException e) {
            // The caller never receives the reply on this path, so it is recycled here before the
            // exception propagates.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
