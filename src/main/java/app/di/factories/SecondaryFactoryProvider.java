package app.di.factories;

import dagger.internal.Provider;

public final class SecondaryFactoryProvider
        implements Provider
{
    public final MainActivitySubcomponentImpl dependencies;

    public SecondaryFactoryProvider(MainActivitySubcomponentImpl dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory for the orders screen.
        return new MyOrdersFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
