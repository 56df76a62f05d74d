package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link GeocodingFragmentSubcomponentFactory} on each get(). */
public final class GeocodingFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public GeocodingFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // No instance is reused; the held component's fields are read afresh on every call.
    return new GeocodingFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
