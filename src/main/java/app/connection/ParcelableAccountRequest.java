/*
 * Parcelable request that holds a version, an Account, an int mode and a GoogleSignInAccount,
 * written as four numbered fields.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcelutil.DebugFlags;
import safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

public final class ParcelableAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAccountRequest> CREATOR = new ParcelCreator(17);
    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public ParcelableAccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed back to finishObjectHeader, so every field write must
        // sit between those two calls.
        int n = DebugFlags.beginObjectHeader(20293, parcel);
        // Ids 1 to 4 identify the fields to the reader, so they must not be reused or reordered.
        // The last writeHeader argument is 4 before each writeInt, which is the byte width of an
        // int.
        DebugFlags.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The account and the sign-in account are nested parcelables written with the caller's
        // flags.
        DebugFlags.writeParcelable(parcel, 2, this.account, flags);
        DebugFlags.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        DebugFlags.writeParcelable(parcel, 4, this.signInAccount, flags);
        DebugFlags.finishObjectHeader(n, parcel);
    }
}
