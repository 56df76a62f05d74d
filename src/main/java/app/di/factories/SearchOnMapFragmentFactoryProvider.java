package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link SearchOnMapFragmentSubcomponentFactory} on each get(). */
public final class SearchOnMapFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public SearchOnMapFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached; each call reads appComponent and self and builds a new factory.
    return new SearchOnMapFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
