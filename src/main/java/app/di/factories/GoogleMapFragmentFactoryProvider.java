package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new GoogleMapFragmentSubcomponentFactory each call, wired to this
 * activity subcomponent.
 */
public final class GoogleMapFragmentFactoryProvider implements Provider {
      public final ActivityComponent component;

      public GoogleMapFragmentFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        // The Object return type comes from the raw Provider; callers cast. A null component fails
        // here, not in the constructor.
        return new GoogleMapFragmentSubcomponentFactory(component.appComponent, component.self);
      }
    }
