/*
 * Handles the camera-move-canceled call by setting pendingMove to null on the view model of the
 * listener's fragment. Code 1 is the only code handled; any other code returns false.
 */
package map.proxy;

import android.os.Parcel;

import com.google.android.gms.maps.internal.zzr;

import app.map3.MapCameraListener;

public final class OnCameraMoveCanceledStub
extends com.google.android.gms.internal.clearcut.n_2
implements zzr {

    public final MapCameraListener moveCanceledListener;

    public OnCameraMoveCanceledStub(MapCameraListener moveCanceledListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", 4);
        this.moveCanceledListener = moveCanceledListener;
    }

    @Override
    public final boolean e1(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            // The request parcel is not read; only the reply is written, with no exception.
            this.moveCanceledListener.fragment.getViewModel().pendingMove = null;
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
