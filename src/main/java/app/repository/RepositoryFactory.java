/*
 * Dagger factory that assembles a CompositeDataSource from seven injected providers. Each get call
 * asks every provider for its value and passes the results on, so whether the parts are shared or
 * new depends on each provider's scoping.
 */
package app.repository;

import com.gartebex.data.repositories.LocationDataSource;
import com.gartebex.data.repositories.MediaDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory {
    public final Provider appStateProvider;
    public final Provider cacheProvider;
    public final Provider chatProvider;
    public final Provider configProvider;
    public final Provider configRepositoryProvider;
    public final Provider locationProvider;
    public final Provider mediaProvider;

    /**
     * The constructor's parameter order differs from the field declaration order, so callers must
     * pass providers in this parameter order.
     */
    public RepositoryFactory(
            Provider configProvider,
            Provider appStateProvider,
            Provider chatProvider,
            Provider configRepositoryProvider,
            Provider cacheProvider,
            Provider locationProvider,
            Provider mediaProvider
    ) {
        this.configProvider = configProvider;
        this.appStateProvider = appStateProvider;
        this.chatProvider = chatProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.cacheProvider = cacheProvider;
        this.locationProvider = locationProvider;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public final Object get() {
        // Each provider's result is cast to a concrete class, so binding a different
        // implementation fails here with a ClassCastException. The field names do not match the
        // types they yield; for example, cacheProvider supplies a RemoteDataSourceImpl.
        PreferencesDataSourceImpl config = (PreferencesDataSourceImpl) this.configProvider.get();
        AppStateRepository appState = (AppStateRepository) this.appStateProvider.get();
        DatabaseDataSourceImpl chat = (DatabaseDataSourceImpl) this.chatProvider.get();
        ConfigRepository configRepository = (ConfigRepository) this.configRepositoryProvider.get();
        RemoteDataSourceImpl cache = (RemoteDataSourceImpl) this.cacheProvider.get();
        LocationDataSource locationDataSource = (LocationDataSource) this.locationProvider.get();
        MediaDataSource mediaDataSource = (MediaDataSource) this.mediaProvider.get();
        // Arguments go in the positions that the CompositeDataSource constructor expects, and a
        // new instance is built on every call.
        return new CompositeDataSource(config, appState, chat, configRepository, cache, locationDataSource, mediaDataSource);
    }
}
