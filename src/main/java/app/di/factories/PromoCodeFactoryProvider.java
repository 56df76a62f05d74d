package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that builds a new PromoCodeSubcomponentFactory per call from the activity's components.
 */
public final class PromoCodeFactoryProvider implements Provider {
  public final ActivityComponent component;

  public PromoCodeFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PromoCodeSubcomponentFactory(component.appComponent, component.self);
  }
}
