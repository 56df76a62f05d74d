/*
 * Describes how to bind to the App Set service: the overrides supply the service descriptor, the
 * start action, a minimum version, the feature list and the sign-in need, and asInterface turns
 * the returned IBinder into an AppSetServiceProxy.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.connection.AbstractAccountClient;

import apibase.ClientFeature;

import appsetinfo.AppSetFeatures;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetServiceClient extends AbstractAccountClient
{
    @Override
    public final int getMinApkVersion()
    {
        return 212800000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder)
    {
        // A null binder yields null rather than a proxy.
        if (iBinder == null)
        {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A local object registered under the same descriptor is reused if it is already a proxy;
        // otherwise the remote binder is wrapped in a new one.
        if (queryLocalInterface instanceof AppSetServiceProxy)
        {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override
    public final ClientFeature[] getFeatures()
    {
        return AppSetFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor()
    {
        // Must match the descriptor queried in asInterface.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction()
    {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresSignIn()
    {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int serviceId,
            com.google.firebase.crashlytics.internal.common.a_2 settings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener)
    {
        // All arguments pass straight to the superclass.
        super(context, looper, serviceId, settings, connectionCallbacks, onConnectionFailedListener);
    }
}
