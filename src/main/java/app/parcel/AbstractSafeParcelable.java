package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Abstract base for {@link com.google.android.gms.common.internal.safeparcel.SafeParcelable} types whose
 * {@link android.os.Parcelable#describeContents} always returns 0.
 */
public abstract class AbstractSafeParcelable implements SafeParcelable
{
    /**
     * Always reports 0, meaning no special contents such as file descriptors; final so subclasses
     * cannot change it.
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }
}
