/*
 * Receives the App Set ID reply over Binder and passes it on: onTransact reads an optional Status
 * and AppSetIdParcel, then calls TestMapHolder.setResultOrError with them and the stored task
 * source.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appset.zzf;

public final class AppSetIdCallbackStub extends Binder implements zzf, IInterface
{
    public final com.google.android.gms.tasks.b callback;

    public AppSetIdCallbackStub(com.google.android.gms.tasks.b taskSource)
    {
        super();
        callback = taskSource;
        // Ties the callback descriptor to this object; enforceInterface below checks against it.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes above 16777215, past the last user transaction code, get Binder's default
        // handling.
        if (code > 16777215)
        {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        // Only code 1 is handled; others return false.
        if (code != 1)
        {
            return false;
        }
        int nonceSize = AppSetParcels.nonceSize;
        // An int flag precedes each value: 0 means null, otherwise the object follows.
        Status status = (Status) (data.readInt() == 0 ? null : (Parcelable) Status.CREATOR.createFromParcel(data));
        appsetinfo.AppSetIdParcel idParcel = (appsetinfo.AppSetIdParcel) (data.readInt() == 0 ? null : (Parcelable) appsetinfo.AppSetIdParcel.CREATOR.createFromParcel(data));
        taskutil.TestMapHolder.setResultOrError(status, idParcel != null ? new appsetinfo.AppSetIdResult(idParcel.id, idParcel.scope) : null, callback);
        return true;
    }
}
