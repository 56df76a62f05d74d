/*
 * Supplies a new AboutAppSubcomponentFactory on each get() call, built from the stored activity
 * component's appComponent and self, which is that same component.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class AboutAppFragmentFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public AboutAppFragmentFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new AboutAppSubcomponentFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
