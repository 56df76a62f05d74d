package util.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.b;
import com.google.android.gms.internal.location.a_2;

import binder.ParcelReader;

/**
 * Binder stub with two calls that send the same arguments but use different transaction codes.
 */
public final class DynamicFragmentProxy extends a_2 {
    public DynamicFragmentProxy(IBinder remote, String name, int priority) {
        super(remote, name, priority);
    }

    public final IObjectWrapper getSupportFragment(b field, String action, int position, b parent) throws RemoteException {
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(action);
        data.writeInt(position);
        ParcelReader.writeBinder(data, parent);
        // Transaction code 2.
        Parcel reply = c1(2, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getNavigationFragment(b field, String action, int position, b parent) throws RemoteException {
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(action);
        data.writeInt(position);
        ParcelReader.writeBinder(data, parent);
        // Transaction code 3; identical to the method above apart from the code.
        Parcel reply = c1(3, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
