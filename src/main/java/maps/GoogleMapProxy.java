/*
 * Each method writes its arguments into the outgoing parcel from e1 in a fixed order, then sends
 * it with a numeric code, through d1 when a reply is read or h1 when none is. Replies that carry a
 * binder become the in-process object when one exists, else a matching proxy class built with the
 * same descriptor string. Replies that carry values are read first, and the reply parcel is
 * recycled before returning. No fields are declared here; any state lives in the base class built
 * from the constructor's arguments.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;

import delegates.CircleDelegateProxy;
import delegates.MarkerDelegateProxy;
import delegates.ParcelEnforcer;
import delegates.PolylineDelegateProxy;

import proxy.CameraUpdate;
import map.proxy.OnCameraIdleStub;
import map.proxy.OnCameraMoveCanceledStub;
import proxy.OnCameraMoveStartedListener;
import map.proxy.OnCameraMoveStartedStub;
import map.proxy.OnCameraMoveStub;
import map.proxy.OnMapLoadedStub;

import model.CircleOptions;
import model.PresenterCallback;
import model.RetryTimer;

/* Binder proxy that forwards map calls to the remote delegate by transaction code. */
public final class GoogleMapProxy extends com.google.android.gms.internal.location.a_2 implements IGoogleMapDelegate {

    /**
     * The binder, descriptor string and int go unchanged to the base class; the proxies built
     * below pass the int 5 the same way.
     */
    public GoogleMapProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final zzaj Z(PresenterCallback presenterCallback) {
        zzaj markerDelegate;
        Parcel data = e1();
        ParcelEnforcer.writeParcelable(data, presenterCallback);
        Parcel reply = d1(11, data);
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            markerDelegate = null;
        } else {
            // queryLocalInterface returns the in-process implementation when the binder lives in
            // this process, so no extra proxy layer is added; otherwise the raw binder is wrapped
            // in MarkerDelegateProxy.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            markerDelegate = localInterface instanceof zzaj ? (zzaj) localInterface : new MarkerDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
        }
        // Recycled only after the binder has been read, because the reply parcel must not be
        // touched once it is returned to the pool.
        reply.recycle();
        return markerDelegate;
    }

    @Override
    public final zzar L(RetryTimer retryTimer) {
        zzar polylineDelegate;
        Parcel data = e1();
        ParcelEnforcer.writeParcelable(data, retryTimer);
        Parcel reply = d1(9, data);
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            polylineDelegate = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            polylineDelegate = localInterface instanceof zzar ? (zzar) localInterface : new PolylineDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 5);
        }
        reply.recycle();
        return polylineDelegate;
    }

    @Override
    public final zzn u0(CircleOptions circleOptions) {
        zzn circleDelegate;
        Parcel data = e1();
        ParcelEnforcer.writeParcelable(data, circleOptions);
        Parcel reply = d1(35, data);
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            circleDelegate = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
            circleDelegate = localInterface instanceof zzn ? (zzn) localInterface : new CircleDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 5);
        }
        reply.recycle();
        return circleDelegate;
    }

    @Override
    public final void clear() {
        // No arguments are written, so the remote side gets only what e1 put in the parcel, and no
        // reply is read.
        h1(14, e1());
    }

    @Override
    public final CameraPosition c0() {
        // The reply starts with a presence flag: 0 means no camera position and null is returned,
        // any other value means a CameraPosition follows and CREATOR builds it from the rest of
        // the reply.
        Parcel reply = d1(1, e1());
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        CameraPosition cameraPosition = reply.readInt() == 0 ? null : (CameraPosition) creator.createFromParcel(reply);
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final float y() {
        // Code 3 returns one float read straight from the reply; V0 below is the same call with
        // code 2.
        Parcel reply = d1(3, e1());
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    @Override
    public final float V0() {
        Parcel reply = d1(2, e1());
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    @Override
    public final void M0(IObjectWrapper iObjectWrapper) {
        // Writes the wrapper as a binder and sends it under code 5; b0 below does the same with
        // code 4.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, iObjectWrapper);
        h1(5, data);
    }

    @Override
    public final IUiSettingsDelegate z0() {
        IUiSettingsDelegate iUiSettingsDelegate;
        // Code 25; the UI settings delegate is resolved like the marker one, using
        // UiSettingsDelegateProxy for a remote binder.
        Parcel reply = d1(25, e1());
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            iUiSettingsDelegate = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            iUiSettingsDelegate = localInterface instanceof IUiSettingsDelegate ? (IUiSettingsDelegate) localInterface : new UiSettingsDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
        }
        reply.recycle();
        return iUiSettingsDelegate;
    }

    @Override
    public final IProjectionDelegate J0() {
        IProjectionDelegate iProjectionDelegate;
        // Code 26, resolved the same way with ProjectionDelegateProxy.
        Parcel reply = d1(26, e1());
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            iProjectionDelegate = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            iProjectionDelegate = localInterface instanceof IProjectionDelegate ? (IProjectionDelegate) localInterface : new ProjectionDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 5);
        }
        reply.recycle();
        return iProjectionDelegate;
    }

    @Override
    public final void b0(IObjectWrapper iObjectWrapper) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, iObjectWrapper);
        h1(4, data);
    }

    @Override
    public final void i0(int i, int i2) {
        // Writes four ints with a 0 before each argument, so for i0(10, 20) the parcel holds 0,
        // 10, 0, 20 after whatever e1 wrote, and the receiver reads them in that order.
        Parcel data = e1();
        data.writeInt(0);
        data.writeInt(i);
        data.writeInt(0);
        data.writeInt(i2);
        h1(39, data);
    }

    @Override
    public final void A(OnCameraMoveStub onCameraMoveStub) {
        // Each listener setter below sends one binder under its own code: 97 here, then 42, 30,
        // 98, 96 and 99; calling a setter again simply sends the call again.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onCameraMoveStub);
        h1(97, data);
    }

    @Override
    public final void T(OnMapLoadedStub onMapLoadedStub) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onMapLoadedStub);
        h1(42, data);
    }

    @Override
    public final void Y(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onCameraMoveStartedListener);
        h1(30, data);
    }

    @Override
    public final void D0(OnCameraMoveCanceledStub onCameraMoveCanceledStub) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onCameraMoveCanceledStub);
        h1(98, data);
    }

    @Override
    public final void T0(OnCameraMoveStartedStub onCameraMoveStartedStub) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onCameraMoveStartedStub);
        h1(96, data);
    }

    @Override
    public final void S0(OnCameraIdleStub onCameraIdleStub) {
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, onCameraIdleStub);
        h1(99, data);
    }

    @Override
    public final void W(IObjectWrapper iObjectWrapper, CameraUpdate cameraUpdate) {
        // Field order is wrapper, the int 400, then the camera update binder, sent under code 7;
        // the receiver reads them in exactly this order.
        Parcel data = e1();
        ParcelEnforcer.writeStrongInterface(data, iObjectWrapper);
        data.writeInt(400);
        ParcelEnforcer.writeStrongInterface(data, cameraUpdate);
        h1(7, data);
    }
}
