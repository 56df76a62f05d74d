package app.di.factories;

import dagger.internal.Provider;

/**
 * Returns a new RenriZo subcomponent factory on every get(), tied to this activity
 * component.
 */
public final class RenriZoFragmentFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public RenriZoFragmentFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new RenriZoFragmentSubcomponentFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
