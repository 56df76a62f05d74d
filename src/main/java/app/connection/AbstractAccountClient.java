/*
 * Base client that carries an Android Account and a set of Scope objects, both taken from a
 * settings object at construction. The constructor passes the shared ConnectionManager,
 * ApiDefaults.INSTANCE and both listeners, each wrapped in a CallbackAdapter, on to BaseClient,
 * then keeps the account and scopes. The getters expose that state to the base client. a() gates
 * the scopes on m(), while t() returns them whatever m() says.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.zam;

import common.ApiDefaults;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AbstractAccountClient extends BaseClient implements Api$Client, zam {
    public final Set scopes;
    public final Account account;

    public AbstractAccountClient(Context context, Looper looper, int i, com.google.firebase.crashlytics.internal.common.a_2 clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Both listeners must pass Checks.checkNotNull before they are wrapped. The String in
        // clientSettings.c goes through as the last BaseClient argument.
        super(context, looper, ConnectionManager.getInstance(context), ApiDefaults.INSTANCE, i, new CallbackAdapter(Checks.checkNotNull(connectionCallbacks)), new CallbackAdapter(Checks.checkNotNull(onConnectionFailedListener)), (String) clientSettings.c);
        Account settingsAccount = (Account) clientSettings.d;
        this.account = settingsAccount;
        Set scopeSet = (Set) clientSettings.f;
        Iterator it = scopeSet.iterator();
        while (it.hasNext()) {
            if (!scopeSet.contains((Scope) it.next())) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = scopeSet;
    }

    @Override
    public final Set a() {
        // When m() is false, callers get the immutable empty set instead of the stored one.
        return m() ? this.scopes : Collections.EMPTY_SET;
    }

    @Override
    public final Account p() {
        return this.account;
    }

    @Override
    public final Executor r() {
        return null;
    }

    @Override
    public final Set t() {
        // Unlike a(), this ignores m(). CallbackAdapter.b uses it to choose the scopes it passes
        // to getRemoteService.
        return this.scopes;
    }
}
