/*
 * Supplies a fresh AdditionCardSubcomponentFactory on each get call, built from the appComponent
 * and self fields of the ActivityComponent passed in.
 */
package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} implementation for {@link AdditionCardSubcomponentFactory}. */
public final class AdditionCardFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public AdditionCardFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Both fields are read at call time, not cached.
        return new AdditionCardSubcomponentFactory(
                dependencies.appComponent, dependencies.self);
    }
}
