/*
 * Mutable parcelable response made of a Bundle, a ClientFeature array, an int count and a
 * ResponseItem. With no constructor, any field left unset keeps its Java default of null or 0 when
 * it is written.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.DebugFlags;
import common.ClientFeature;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelCreator(20);
    public Bundle bundle;          // 1
    public ClientFeature[] items;  // 2
    public int count;              // 3
    public ResponseItem payload;   // 4

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = DebugFlags.beginObjectHeader(20293, parcel);
        DebugFlags.writeBundle(parcel, 1, this.bundle);
        // The array and the payload are written with the caller's flags; only count needs an
        // explicit 4-byte header.
        DebugFlags.writeTypedArray(parcel, 2, this.items, flags);
        DebugFlags.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        DebugFlags.writeParcelable(parcel, 4, this.payload, flags);
        DebugFlags.finishObjectHeader(header, parcel);
    }
}
