package app.di.factories;

import dagger.internal.Provider;

/**
 * Holds one ActivityComponent; a null one is accepted here and throws only inside get().
 */
public final class TimePickerFragmentFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public TimePickerFragmentFactoryProvider(ActivityComponent dependencies) {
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
