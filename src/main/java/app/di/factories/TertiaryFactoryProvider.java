package app.di.factories;

import dagger.internal.Provider;

public final class TertiaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public TertiaryFactoryProvider(ActivityComponent dependencies)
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
