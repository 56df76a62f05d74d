package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new MapImplementationFragmentInjectorFactory each call for this activity
 * subcomponent.
 */
public final class MapImplementationFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public MapImplementationFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A null component surfaces as a NullPointerException here; the constructor does not check it.
    return new MapImplementationFragmentInjectorFactory(component.appComponent, component.self);
  }
}
