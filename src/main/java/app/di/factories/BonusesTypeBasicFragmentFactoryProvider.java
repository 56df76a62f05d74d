package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider of basic bonuses injector factories for one activity component; it keeps no state
 * beyond that component.
 */
public final class BonusesTypeBasicFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public BonusesTypeBasicFragmentFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() returns a new factory for the basic bonuses screen.
        return new BonusesTypeBasicFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
