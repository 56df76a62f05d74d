package app.di.factories;

import dagger.internal.Provider;

/**
 * Raw Provider: get() returns Object and reads appComponent and self only when called.
 */
public final class HistoryFragmentFactoryProvider implements
        Provider
{
    public final ActivityComponent dependencies;

    public HistoryFragmentFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory for the history screen.
        return new HistoryFragmentInjectorFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
