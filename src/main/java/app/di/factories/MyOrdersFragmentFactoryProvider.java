package app.di.factories;

import dagger.internal.Provider;

/**
 * Stores the activity component only; appComponent and self are read per get(), returned as
 * Object.
 */
public final class MyOrdersFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public MyOrdersFragmentFactoryProvider(ActivityComponent dependencies)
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
