/*
 * Reacts to the map-loaded call by changing UI settings through the binding held by the
 * MapListenerHolder. On code 1 it calls I0(true), k0(true) and then D on the settings delegate,
 * each in its own try, and then writes a reply with no exception. Any other code returns false.
 */
package map.proxy;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import io.reactivex.rxjava3.internal.operators.observable.o5_2;

import binding.IncludedBinding;
import app.dispatch.MapListenerHolder;

public final class OnMapLoadedStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzap {

    public final MapListenerHolder mapHolder;

    public OnMapLoadedStub(MapListenerHolder binding) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 4);
        this.mapHolder = binding;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            // The holder's binding is cast to IncludedBinding, so a holder carrying another
            // binding type fails here with ClassCastException.
            IncludedBinding binding = (IncludedBinding) this.mapHolder.binding;
            // getUiSettings is fetched again before each step rather than reused; its b_3 field is
            // cast to IUiSettingsDelegate for the call.
            o5_2 uiSettings = binding.getUiSettings();
            try {
                ((IUiSettingsDelegate) uiSettings.b_3).I0(true);
            } catch (RemoteException remoteException) {
                // A remote failure is rethrown unchecked, which skips the remaining settings calls
                // and the reply.
                throw new RuntimeRemoteException(remoteException);
            }
            uiSettings = binding.getUiSettings();
            try {
                ((IUiSettingsDelegate) uiSettings.b_3).k0(true);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            uiSettings = binding.getUiSettings();
            try {
                ((IUiSettingsDelegate) uiSettings.b_3).D();
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
