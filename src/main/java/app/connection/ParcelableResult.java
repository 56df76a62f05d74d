/*
 * Parcelable result made of an int code and a list, written as fields 1 and 2.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import parcelutil.DebugFlags;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableResult extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator(14);
    public final int code;
    /**
     * The field is not final, so whatever list it holds when writeToParcel runs is the one
     * written.
     */
    public List items;

    public ParcelableResult(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int n = DebugFlags.beginObjectHeader(20293, parcel);
        DebugFlags.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        // The list goes through writeTypedList without the parcel flags.
        DebugFlags.writeTypedList(parcel, 2, this.items);
        DebugFlags.finishObjectHeader(n, parcel);
    }
}
