package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} implementation for {@link AgreementSubcomponentFactory}. */
public final class AgreementFactoryProvider implements Provider
{
    public final MainActivitySubcomponentImpl dependencies;

    public AgreementFactoryProvider(MainActivitySubcomponentImpl dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Each get() returns a new factory and does no caching.
        return new AgreementSubcomponentFactory(dependencies.appComponent, dependencies.self);
    }
}
