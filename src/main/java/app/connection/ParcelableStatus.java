/*
 * Immutable parcelable status with three int codes, a start and an end time as longs, a title, a
 * detail and two int flag fields. They are written as nine numbered fields in declaration order.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcelutil.DebugFlags;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableStatus extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelCreator(16);
    public final int code;
    public final int subCode;
    public final int level;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String detail;
    public final int flags;
    public final int extraFlags;

    public ParcelableStatus(int code, int subCode, int level, long startTime, long endTime, String title, String detail, int flags, int extraFlags) {
        this.code = code;
        this.subCode = subCode;
        this.level = level;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.detail = detail;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This header brackets all nine writes and is closed by finishObjectHeader.
        int header = DebugFlags.beginObjectHeader(20293, parcel);
        DebugFlags.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        DebugFlags.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.subCode);
        DebugFlags.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.level);
        // The two long fields get a size of 8, and every int field gets 4.
        DebugFlags.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        DebugFlags.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // Strings go through writeString, with no separate writeHeader call before them.
        DebugFlags.writeString(parcel, 6, this.title);
        DebugFlags.writeString(parcel, 7, this.detail);
        DebugFlags.writeHeader(parcel, 8, 4);
        // this.flags is the field. The writeToParcel parameter with the same name only shadows it
        // and is not the value written.
        parcel.writeInt(this.flags);
        DebugFlags.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.extraFlags);
        DebugFlags.finishObjectHeader(header, parcel);
    }
}
