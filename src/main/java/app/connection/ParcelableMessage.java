/*
 * Parcelable message with a version, a text, a long timestamp, an int level and an enabled flag,
 * written as five numbered fields.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.DebugFlags;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelCreator(15);
    public final int version;
    public final String message;
    public final long timestamp;
    public final int level;
    public final boolean enabled;

    /**
     * The constructor order (version, level, timestamp, message, enabled) differs from the field
     * ids, where message is 2, timestamp is 3 and level is 4. Callers must follow the constructor
     * order.
     */
    public ParcelableMessage(int version, int level, long timestamp, String message, boolean enabled) {
        this.version = version;
        this.message = message;
        this.timestamp = timestamp;
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int n = DebugFlags.beginObjectHeader(20293, parcel);
        DebugFlags.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        DebugFlags.writeString(parcel, 2, this.message);
        // The long timestamp has a size of 8 in its header, not 4.
        DebugFlags.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        DebugFlags.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        DebugFlags.writeHeader(parcel, 5, 4);
        // enabled is stored as 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        DebugFlags.finishObjectHeader(n, parcel);
    }
}
