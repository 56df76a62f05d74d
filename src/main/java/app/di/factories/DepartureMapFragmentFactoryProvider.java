package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new DepartureMapFragmentInjectorFactory each call for this activity
 * subcomponent.
 */
public final class DepartureMapFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public DepartureMapFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // appComponent and self are read from the held component at call time, not at construction.
    return new DepartureMapFragmentInjectorFactory(component.appComponent, component.self);
  }
}
