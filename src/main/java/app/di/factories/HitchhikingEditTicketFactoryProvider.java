/*
 * Builds a new HitchhikingEditTicketSubcomponentFactory at each get from the appComponent and self
 * fields of the held ActivityComponent; nothing is cached.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class HitchhikingEditTicketFactoryProvider implements Provider {
    public final ActivityComponent dependencies;

    public HitchhikingEditTicketFactoryProvider(ActivityComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return new HitchhikingEditTicketSubcomponentFactory(dependencies.appComponent, dependencies.self);
    }
}
