package app.di.factories;

import dagger.internal.Provider;

/**
 * Stores only the activity component; get() returns Object and reads appComponent and self lazily.
 */
public final class SplashFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public SplashFragmentFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() returns a new factory for the splash screen.
        return new SplashFragmentInjectorFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
