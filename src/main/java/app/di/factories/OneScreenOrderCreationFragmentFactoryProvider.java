package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OneScreenOrderCreationFragmentSubcomponentFactory each call for this
 * activity subcomponent.
 */
public final class OneScreenOrderCreationFragmentFactoryProvider implements Provider {
      public final ActivityComponent component;

      public OneScreenOrderCreationFragmentFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        // The Object return comes from the raw Provider type; callers cast. Fields are read at
        // call time.
        return new OneScreenOrderCreationFragmentSubcomponentFactory(component.appComponent, component.self);
      }
    }
