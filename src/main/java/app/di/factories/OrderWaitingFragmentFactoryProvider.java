package app.di.factories;

import dagger.internal.Provider;

/**
 * Raw Provider, so get() returns Object; a null dependencies reference fails only inside get().
 */
public final class OrderWaitingFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public OrderWaitingFragmentFactoryProvider(ActivityComponent dependencies)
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
