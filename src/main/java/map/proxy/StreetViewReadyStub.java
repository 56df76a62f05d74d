/*
 * Turns the incoming panorama-ready call into a call on an OnStreetViewPanoramaReadyCallback. For
 * code 1 it reads a binder from the request and resolves it to an IStreetViewPanoramaDelegate. It
 * then checks that the request was fully read and passes the delegate to checkArgumentNotNull.
 * Finally it calls the callback's a and writes a reply with no exception. Other codes return
 * false.
 */
package map.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbt;

import app.connection.Preconditions;
import maps.StreetViewDelegateProxy;
import ipc.ParcelEnforcer;

public final class StreetViewReadyStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzbt {

    public final OnStreetViewPanoramaReadyCallback callback;

    public StreetViewReadyStub(OnStreetViewPanoramaReadyCallback callback) {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 4);
        this.callback = callback;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            IStreetViewPanoramaDelegate delegate;
            IBinder binder = parcel.readStrongBinder();
            if (binder == null) {
                delegate = null;
            } else {
                // A binder from the same process returns the local object from
                // queryLocalInterface, and that object is used directly; otherwise the binder is
                // wrapped in a StreetViewDelegateProxy with the same descriptor.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (localInterface instanceof IStreetViewPanoramaDelegate) {
                    delegate = (IStreetViewPanoramaDelegate)localInterface;
                } else {
                    delegate = new StreetViewDelegateProxy(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 5);
                }
            }
            ParcelEnforcer.enforceFullyRead((Parcel)parcel);
            // A null binder leaves delegate null, and that null is what checkArgumentNotNull
            // receives. The delegate is only checked, because the callback's a takes no argument.
            Preconditions.checkArgumentNotNull(delegate, "delegate");
            ((OnStreetViewPanoramaReadyCallback)this.callback).a();
            ((Parcel)parcel2).writeNoException();
            return true;
        }
        return false;
    }
}
