/*
 * Supplies a new WidgetListAddressFragmentSubcomponentFactory on each get() call, built from the
 * stored activity component's appComponent and self reference.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class WidgetListAddressFragmentFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public WidgetListAddressFragmentFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new WidgetListAddressFragmentSubcomponentFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
