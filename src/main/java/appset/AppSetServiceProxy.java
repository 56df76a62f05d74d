/*
 * Wraps a remote IBinder for the App Set service and returns it unchanged from asBinder.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface
{
    public final IBinder binder;

    public AppSetServiceProxy(IBinder iBinder)
    {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
