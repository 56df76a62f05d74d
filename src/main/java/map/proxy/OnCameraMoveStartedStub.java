/*
 * Forwards a camera-move-started call to onCameraMoveStarted on the view model of the listener's
 * fragment. Only code 1 is handled, and other codes return false.
 */
package map.proxy;

import android.os.Parcel;

import com.google.android.gms.maps.internal.zzv;

import app.map3.MapCameraListener;
import ipc.ParcelEnforcer;

public final class OnCameraMoveStartedStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzv {

    public final MapCameraListener mapHolder;

    public OnCameraMoveStartedStub(MapCameraListener mapHolder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 4);
        this.mapHolder = mapHolder;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            // The single int in the request is read and dropped before
            // ParcelEnforcer.enforceFullyRead is called, because onCameraMoveStarted takes no
            // argument.
            parcel.readInt();
            ParcelEnforcer.enforceFullyRead((Parcel)parcel);
            this.mapHolder.fragment.getViewModel().onCameraMoveStarted();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
