/*
 * Client-side proxy over an IBinder with two calls. g passes code 1 to the inherited c1 and turns
 * the returned strong binder into an IObjectWrapper through b.f1. h passes code 2 and reads back a
 * single int. Each call recycles the reply parcel after reading from it.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.location.a_2 implements zzx {
    public ObjectWrapperProxy(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }

    @Override
    public final IObjectWrapper g() throws RemoteException {
        Parcel parcel = this.c1(1, this.e1());
        IObjectWrapper iObjectWrapper = com.google.android.gms.dynamic.b.f1(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    @Override
    public final int h() throws RemoteException {
        Parcel parcel = this.c1(2, this.e1());
        int n = parcel.readInt();
        parcel.recycle();
        return n;
    }
}
