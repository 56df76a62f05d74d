package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that builds a new OsmMapSubcomponentFactory per call, sharing the activity's app
 * component and self.
 */
public final class OsmMapFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public OsmMapFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The Object return comes from the raw Provider; callers cast. A null component throws here.
    return new OsmMapSubcomponentFactory(component.appComponent, component.self);
  }
}
