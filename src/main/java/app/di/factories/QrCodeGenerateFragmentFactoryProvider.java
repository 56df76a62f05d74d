package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that builds a new QrCodeGenerateSubcomponentFactory per call from the activity's
 * components.
 */
public final class QrCodeGenerateFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;
  public QrCodeGenerateFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }
  @Override
  public Object get() {
    // Reads appComponent and self on each call; a null component throws only here, not at
    // construction.
    return new QrCodeGenerateSubcomponentFactory(component.appComponent, component.self);
  }
}
