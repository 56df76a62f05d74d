package app.di.factories;

import dagger.internal.Provider;

public final class SecondaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public SecondaryFactoryProvider(ActivityComponent dependencies)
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
