/*
 * Provides a newly built HitchhikingCreateTicketSubcomponentFactory on every get, taking the
 * appComponent and self fields of the ActivityComponent held here.
 */
package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} implementation for {@link HitchhikingCreateTicketSubcomponentFactory}. */
public final class HitchhikingCreateTicketFactoryProvider
        implements Provider
{
    public final ActivityComponent dependencies;

    public HitchhikingCreateTicketFactoryProvider(ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public Object get()
    {
        // Both fields are read anew at each call.
        return new HitchhikingCreateTicketSubcomponentFactory(
                dependencies.appComponent, dependencies.self);
    }
}
