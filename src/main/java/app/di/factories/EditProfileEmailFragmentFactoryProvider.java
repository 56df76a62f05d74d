package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link EditProfileEmailFragmentSubcomponentFactory} on each get(). */
public final class EditProfileEmailFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public EditProfileEmailFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A null component passed to the constructor surfaces here as a NullPointerException, not
    // earlier.
    return new EditProfileEmailFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
