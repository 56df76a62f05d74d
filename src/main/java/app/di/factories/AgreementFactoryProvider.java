/*
 * Hands out a new AgreementSubcomponentFactory on every get, wired to the appComponent and self
 * fields of the held ActivityComponent.
 */
package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} implementation for {@link AgreementSubcomponentFactory}. */
public final class AgreementFactoryProvider implements Provider
{
    public final ActivityComponent dependencies;

    public AgreementFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Nothing is cached; each call yields a distinct factory.
        return new AgreementSubcomponentFactory(dependencies.appComponent, dependencies.self);
    }
}
