package app.di.factories;

import dagger.internal.Provider;

/**
 * Wraps one ActivityComponent; its appComponent and self are read only when get() runs, not here.
 */
public final class OrderProlongationFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public OrderProlongationFragmentFactoryProvider(ActivityComponent dependencies)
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
