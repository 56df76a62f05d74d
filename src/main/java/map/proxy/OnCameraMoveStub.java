/*
 * Turns an incoming code-1 call into a call to the listener's a and writes a reply with no
 * exception. The request parcel is not read, and any other code returns false without a reply.
 */
package map.proxy;

import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzt;

public final class OnCameraMoveStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzt {

    public final GoogleMap.OnCameraMoveListener listener;

    public OnCameraMoveStub(GoogleMap.OnCameraMoveListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            ((GoogleMap.OnCameraMoveListener)this.listener).a();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
