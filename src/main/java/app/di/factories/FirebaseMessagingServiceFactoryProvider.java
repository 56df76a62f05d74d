/*
 * Supplies a new FirebaseMessagingServiceSubcomponentFactory per get call, built from the
 * appComponent field of the AppComponent2 given at construction rather than from that object
 * itself.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;

import dagger.internal.Provider;

public final class FirebaseMessagingServiceFactoryProvider
        implements Provider
{
    public final AppComponent2 component;

    public FirebaseMessagingServiceFactoryProvider(AppComponent2 component)
    {
        this.component = component;
    }

    @Override
    public Object get()
    {
        return new FirebaseMessagingServiceSubcomponentFactory(this.component.appComponent);
    }
}
