package app.di.factories;

import dagger.internal.Provider;

public final class TertiaryFactoryProvider
        implements Provider
{
    public final MainActivitySubcomponentImpl dependencies;

    public TertiaryFactoryProvider(MainActivitySubcomponentImpl dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory for the order waiting screen.
        return new OrderWaitingFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
