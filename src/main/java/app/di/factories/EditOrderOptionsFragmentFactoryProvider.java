/*
 * Supplies a new EditOrderOptionsFragmentSubcomponentFactory on each get() call, built from the
 * stored activity component's appComponent and its self reference.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class EditOrderOptionsFragmentFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public EditOrderOptionsFragmentFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new EditOrderOptionsFragmentSubcomponentFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
