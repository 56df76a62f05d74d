/*
 * Builds a fresh WidgetOrderCheckFragmentSubcomponentFactory per get() call from the stored
 * activity component's appComponent and self, which is that component.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class WidgetOrderCheckFragmentFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public WidgetOrderCheckFragmentFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new WidgetOrderCheckFragmentSubcomponentFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
