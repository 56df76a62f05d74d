/*
 * Handles the camera-idle call. An incoming call with code 1 invokes the listener's c and writes a
 * reply with no exception. Any other code returns false and is not handled here.
 */
package map.proxy;

import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzp;

public final class OnCameraIdleStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzp {

    public final GoogleMap.OnCameraIdleListener listener;

    public OnCameraIdleStub(GoogleMap.OnCameraIdleListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            ((GoogleMap.OnCameraIdleListener)this.listener).c();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
