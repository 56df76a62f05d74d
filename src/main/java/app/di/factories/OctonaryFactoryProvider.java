package app.di.factories;

import dagger.internal.Provider;

public final class OctonaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public OctonaryFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory for order prolongation.
        return new OrderProlongationFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
