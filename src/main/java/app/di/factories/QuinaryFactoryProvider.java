package app.di.factories;

import dagger.internal.Provider;

public final class QuinaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public QuinaryFactoryProvider(ActivityComponent dependencies) {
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
