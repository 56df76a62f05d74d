/*
 * Forwards the map fragment's setup and lifecycle calls across a binder, each under its own code,
 * writing binders and parcelables in argument order. The only results read back are the wrapper
 * returned by a and the bundle filled in by c; every other method sends through h1 and reads
 * nothing.
 */
package maps;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;

import delegates.ParcelEnforcer;

import proxy.OnMapReadyStub;

/* Binder proxy that forwards map fragment calls to the remote delegate by transaction code. */
public final class MapFragmentProxy extends com.google.android.gms.internal.location.a_2 implements IMapFragmentDelegate {

    public MapFragmentProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void N0(OnMapReadyStub iOnMapReadyStub) {
        // Sends the ready callback as a binder under code 12 and reads nothing back.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, iOnMapReadyStub);
        h1(12, data);
    }

    @Override
    public final IObjectWrapper a(com.google.android.gms.dynamic.b firstWrapper, com.google.android.gms.dynamic.b secondWrapper, Bundle bundle) {
        // Two wrappers then the bundle, under code 4; the reply's binder is turned into an
        // IObjectWrapper by com.google.android.gms.dynamic.b.f1.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, firstWrapper);
        ParcelEnforcer.writeStrongInterface(data, secondWrapper);
        ParcelEnforcer.writeParcelable(data, bundle);
        Parcel reply = d1(4, data);
        IObjectWrapper result = com.google.android.gms.dynamic.b.f1(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void s(Bundle bundle) {
        Parcel data = e1();
        ParcelEnforcer.writeParcelable(data, bundle);
        h1(3, data);
    }

    @Override
    public final void H(com.google.android.gms.dynamic.b wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) {
        // Wrapper, options and bundle are written in that order under code 2, while s above sends
        // only a bundle under code 3.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, wrapper);
        ParcelEnforcer.writeParcelable(data, googleMapOptions);
        ParcelEnforcer.writeParcelable(data, bundle);
        h1(2, data);
    }

    @Override
    public final void c(Bundle bundle) {
        // The caller's bundle is sent, then overwritten in place from the reply when the reply's
        // flag is nonzero; a zero flag leaves it as it was.
        Parcel data = e1();
        ParcelEnforcer.writeParcelable(data, bundle);
        Parcel reply = d1(10, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroy() {
        // Lifecycle calls carry no arguments, only distinct codes: destroy 8, low memory 9, pause
        // 6, resume 5, start 15, stop 16, and p uses 7.
        h1(8, e1());
    }

    @Override
    public final void onLowMemory() {
        h1(9, e1());
    }

    @Override
    public final void onPause() {
        h1(6, e1());
    }

    @Override
    public final void onResume() {
        h1(5, e1());
    }

    @Override
    public final void onStart() {
        h1(15, e1());
    }

    @Override
    public final void onStop() {
        h1(16, e1());
    }

    @Override
    public final void p() {
        h1(7, e1());
    }

}
