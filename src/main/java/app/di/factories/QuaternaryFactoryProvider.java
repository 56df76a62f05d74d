package app.di.factories;

import dagger.internal.Provider;

public final class QuaternaryFactoryProvider implements
        Provider
{
    public final MainActivitySubcomponentImpl dependencies;

    public QuaternaryFactoryProvider(MainActivitySubcomponentImpl dependencies)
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
