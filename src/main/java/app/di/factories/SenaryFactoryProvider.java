package app.di.factories;

import dagger.internal.Provider;

public final class SenaryFactoryProvider
        implements Provider
{
    public final MainActivitySubcomponentImpl dependencies;

    public SenaryFactoryProvider(MainActivitySubcomponentImpl dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory for the rating screen.
        return new RatingFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
