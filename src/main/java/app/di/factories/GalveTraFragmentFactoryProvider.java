package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that creates a fresh GalveTraFragmentSubcomponentFactory per request for this
 * activity.
 */
public final class GalveTraFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public GalveTraFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Reads appComponent and self at each call; a null component throws only here.
    return new GalveTraFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
