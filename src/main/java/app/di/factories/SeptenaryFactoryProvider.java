package app.di.factories;

import dagger.internal.Provider;

public final class SeptenaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public SeptenaryFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() returns a new factory for bonus registration.
        return new BonusesRegistrationFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
