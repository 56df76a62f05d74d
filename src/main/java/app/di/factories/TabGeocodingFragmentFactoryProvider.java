package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link TabGeocodingFragmentInjectorFactory} on each get(). */
public final class TabGeocodingFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public TabGeocodingFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Fields are read at call time; each call returns a distinct factory, never a cached one.
    return new TabGeocodingFragmentInjectorFactory(component.appComponent, component.self);
  }
}
