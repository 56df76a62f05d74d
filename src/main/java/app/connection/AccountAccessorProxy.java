/*
 * Client-side proxy over an IBinder that fetches an Account: it passes code 2 to the inherited c1
 * and reads the reply as an Account parcelable.
 */
package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;

import ipc.ParcelReader;

public final class AccountAccessorProxy extends com.google.android.gms.internal.location.a_2 implements IAccountAccessor {
    public AccountAccessorProxy(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }

    @Override
    public final Account e() throws RemoteException {
        Parcel parcel = this.c1(2, this.e1());
        Account account = (Account)ParcelReader.createParcelable(parcel, Account.CREATOR);
        // The reply parcel is recycled only after the Account has been read from it.
        parcel.recycle();
        return account;
    }

}
