package app.di.factories;

import dagger.internal.Provider;

/**
 * Holds one ActivityComponent and builds the factory from its appComponent and self fields only
 * when asked.
 */
public final class HistoryDetailsFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public HistoryDetailsFragmentFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() returns a new factory for the history details screen.
        return new HistoryDetailsFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
