/*
 * Returns a fresh HitchhikingFilterSubcomponentFactory on each get call, wired with the
 * appComponent and self fields of the ActivityComponent supplied at construction.
 */
package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} implementation for {@link HitchhikingFilterSubcomponentFactory}. */
public final class HitchhikingFilterFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public HitchhikingFilterFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // No result is memoised between calls.
        return new HitchhikingFilterSubcomponentFactory(
                dependencies.appComponent, dependencies.self);
    }
}
