package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link NoServiceZoneOverlayFragmentSubcomponentFactory} on each get(). */
public final class NoServiceZoneOverlayFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public NoServiceZoneOverlayFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Fields are dereferenced here, so a null component throws on first use, not at construction.
    return new NoServiceZoneOverlayFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
