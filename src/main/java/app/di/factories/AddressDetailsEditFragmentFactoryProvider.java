package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new AddressDetailsEditSubcomponentFactory each call, bound to this
 * activity subcomponent.
 */
public final class AddressDetailsEditFragmentFactoryProvider implements Provider {
      public final ActivityComponent component;

      public AddressDetailsEditFragmentFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        // Builds a new factory on each call. Each factory shares this component's appComponent and
        // self, so it stays within this activity.
        return new AddressDetailsEditSubcomponentFactory(component.appComponent, component.self);
      }
    }
