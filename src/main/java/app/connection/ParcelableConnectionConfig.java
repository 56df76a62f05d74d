/*
 * Parcelable configuration of a version, two boolean flags and two int values, written as five
 * numbered int fields. CallbackAdapter.defaultOptions is an instance in which every value is zero
 * or false.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import parcelutil.DebugFlags;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableConnectionConfig extends AbstractSafeParcelable {
    @NonNull
    @KeepForSdk
    public static final Parcelable.Creator<ParcelableConnectionConfig> CREATOR = new ParcelCreator(19);
    public final int version;
    public final boolean enabled;
    public final boolean secure;
    public final int maxItems;
    public final int timeout;

    public ParcelableConnectionConfig(int version, boolean enabled, boolean secure, int maxItems, int timeout) {
        this.version = version;
        this.enabled = enabled;
        this.secure = secure;
        this.maxItems = maxItems;
        this.timeout = timeout;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header from beginObjectHeader must reach finishObjectHeader after the last field is
        // written.
        int header = DebugFlags.beginObjectHeader(20293, parcel);
        DebugFlags.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        DebugFlags.writeHeader(parcel, 2, 4);
        // Booleans are written as ints: with enabled true and secure false, this writes 1 under id
        // 2 and then 0 under id 3.
        parcel.writeInt(this.enabled ? 1 : 0);
        DebugFlags.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        DebugFlags.writeHeader(parcel, 4, 4);
        // Every field has a header of size 4 before its int, so changing a field's type here also
        // means changing that size.
        parcel.writeInt(this.maxItems);
        DebugFlags.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.timeout);
        DebugFlags.finishObjectHeader(header, parcel);
    }
}
