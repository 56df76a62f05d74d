package app.di.factories;

import dagger.internal.Provider;

public final class UndenaryFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public UndenaryFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() returns a new factory for the time picker.
        return new TimePickerFragmentSubcomponentFactory(
                dependencies.appComponent, dependencies.self
        );
    }
}
