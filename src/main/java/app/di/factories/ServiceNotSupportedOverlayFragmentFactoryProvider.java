package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link ServiceNotSupportedOverlayFragmentSubcomponentFactory} on each get(). */
public final class ServiceNotSupportedOverlayFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ServiceNotSupportedOverlayFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The Object return comes from the raw Provider; a null component throws here, not in the
    // constructor.
    return new ServiceNotSupportedOverlayFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
