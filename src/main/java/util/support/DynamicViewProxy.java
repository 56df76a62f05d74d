package util.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.b;
import com.google.android.gms.internal.location.a_2;

import binder.ParcelReader;

/**
 * Client-side binder stub; each method writes its arguments in order and calls one remote
 * transaction code.
 */
public final class DynamicViewProxy extends a_2 {
    public DynamicViewProxy(IBinder remote, String name, int priority) {
        super(remote, name, priority);
    }

    public final IObjectWrapper getDynamicView(b field, String action, int position) throws RemoteException {
        // The writes below must match the order the remote side reads them in, or the arguments
        // will be misread.
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(action);
        data.writeInt(position);
        // Transaction code 2; the reply holds a binder that is wrapped as an object wrapper.
        Parcel reply = c1(2, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getDynamicViewWithFlag(b field, String taskId, boolean isSaved, long position) throws RemoteException {
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(taskId);
        // Booleans travel as an int, 1 for true and 0 for false.
        data.writeInt(isSaved ? 1 : 0);
        data.writeLong(position);
        // Transaction code 7.
        Parcel reply = c1(7, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getDynamicFragment(b field, String event, int eventType) throws RemoteException {
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(event);
        data.writeInt(eventType);
        // Transaction code 4.
        Parcel reply = c1(4, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getDynamicViewWithParent(b field, String action, int position, b parent) throws RemoteException {
        Parcel data = e1();
        ParcelReader.writeBinder(data, field);
        data.writeString(action);
        data.writeInt(position);
        ParcelReader.writeBinder(data, parent);
        // Transaction code 8; the parent binder is written after the position.
        Parcel reply = c1(8, data);
        IObjectWrapper result = b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
