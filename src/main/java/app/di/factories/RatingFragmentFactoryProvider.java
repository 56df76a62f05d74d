package app.di.factories;

import dagger.internal.Provider;

/**
 * Holds one ActivityComponent; get() reads appComponent and self each time and returns Object.
 */
public final class RatingFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public RatingFragmentFactoryProvider(ActivityComponent dependencies)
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
