/*
 * Client-side Binder proxy for the install referrer service. It writes the request Bundle into a
 * Parcel, makes transaction 1 and reads back an optional Bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import parcel.ParcelCodec;

public final class ReferrerServiceProxy implements IGetInstallReferrerService, IInterface {
    public final IBinder binder;

    public ReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;

    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final Bundle e0(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelCodec.marker;
        // The 1 marks a non-null Bundle ahead of its contents; a null bundle fails at
        // writeToParcel.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Flags 0 make a synchronous call that waits for the reply, and readException rethrows
            // any exception the service wrote back.
            this.binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        // A leading 0 in the reply means the service returned no Bundle, so the result is null.
        Bundle bundle2 = (Bundle) ((obtain2.readInt() == 0) ? null : Bundle.CREATOR.createFromParcel(obtain2));
        obtain2.recycle();
        return bundle2;
    }
}
