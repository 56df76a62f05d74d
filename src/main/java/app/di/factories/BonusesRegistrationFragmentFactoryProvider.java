package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider of bonus registration injector factories for one activity component; it keeps no state
 * beyond that component.
 */
public final class BonusesRegistrationFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public BonusesRegistrationFragmentFactoryProvider(ActivityComponent dependencies) {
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
