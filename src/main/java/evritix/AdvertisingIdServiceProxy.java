/*
 * Client-side proxy for a remote IAdvertisingIdService binder. Each call writes the interface
 * token into a fresh Parcel, runs a synchronous transaction with a fixed code through
 * transactAndRead, and decodes one value from the reply.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zzf;

public final class AdvertisingIdServiceProxy implements zzf, IInterface {
    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Recycles data in every case. On success the caller owns the reply and must recycle it; a
     * RuntimeException, including one rethrown by readException from the remote side, recycles the
     * reply here before propagating.
     */
    public final Parcel transactAndRead(int transaction, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transaction, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Transaction 1; returns the string read from the reply, which may be null.
     */
    @Override
    public final String f() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transactAndRead(1, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    /**
     * Transaction 6; any nonzero int in the reply gives true.
     */
    @Override
    public final boolean g() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transactAndRead(6, data);
        int i = ParcelHelper.VALUE;
        boolean result = false;
        if (reply.readInt() != 0) {
            result = true;
        }
        reply.recycle();
        return result;
    }

    /**
     * Transaction 2, sending an extra int argument of 1; a nonzero int in the reply gives true.
     */
    @Override
    public final boolean h() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelHelper.VALUE;
        data.writeInt(1);
        Parcel reply = transactAndRead(2, data);
        boolean result = false;
        if (reply.readInt() != 0) {
            result = true;
        }
        reply.recycle();
        return result;
    }
}
