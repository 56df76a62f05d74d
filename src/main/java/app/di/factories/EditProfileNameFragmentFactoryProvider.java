package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link EditProfileNameFragmentSubcomponentFactory} on each get(). */
public final class EditProfileNameFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public EditProfileNameFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Returned as Object because Provider is used raw; callers cast to the subcomponent factory
    // type.
    return new EditProfileNameFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
