package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that builds a new PromoCodeSubcomponentFactory per call from the activity's components.
 */
public final class PromoCodeFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public PromoCodeFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Raw Provider gives an Object return; callers cast to the factory type.
    return new PromoCodeSubcomponentFactory(component.appComponent, component.self);
  }
}
