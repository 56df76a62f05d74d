package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new ConfirmRegistrationFragmentInjectorFactory each call, wired to this
 * activity subcomponent.
 */
public final class ConfirmRegistrationFragmentFactoryProvider implements Provider {
      public final ActivityComponent component;

      public ConfirmRegistrationFragmentFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        // Raw Provider makes this return Object, so callers must cast; a fresh factory is created
        // per call.
        return new ConfirmRegistrationFragmentInjectorFactory(component.appComponent, component.self);
      }
    }
