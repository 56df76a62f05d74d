/*
 * Dagger factory that builds a SessionStore from a coroutine context, a time provider and a
 * SessionData DataStore, each taken from its own provider.
 */
package app.sessions;

import androidx.datastore.core.DataStore;

import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SessionDataStoreFactory implements Factory<SessionStore> {
    public final Provider<CoroutineContext> contextProvider;
    public final Provider<DataStore<SessionData>> dataStoreProvider;
    public final Provider<TimeProvider> timeProviderProvider;

    /**
     * The arguments come in the order context, time provider, data store, which differs from the
     * field declaration order, so callers must pass them in this order.
     */
    public SessionDataStoreFactory(Provider<CoroutineContext> provider, Provider<TimeProvider> provider2,
            Provider<DataStore<SessionData>> provider3) {
        this.contextProvider = provider;
        this.timeProviderProvider = provider2;
        this.dataStoreProvider = provider3;
    }

    @Override
    public final SessionStore get() {
        CoroutineContext coroutineContext = (CoroutineContext) this.contextProvider.get();
        TimeProvider timeProvider = (TimeProvider) this.timeProviderProvider.get();
        DataStore dataStore = (DataStore) this.dataStoreProvider.get();
        return new SessionStore(coroutineContext, timeProvider, dataStore);
    }
}
