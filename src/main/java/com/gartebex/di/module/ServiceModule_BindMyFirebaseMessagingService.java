package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for the messaging service: its subcomponent (the app-level
 * TaggedDelegate with tag 15) and the factory type that the app's injector map holds.
 */
public abstract class ServiceModule_BindMyFirebaseMessagingService {
  private ServiceModule_BindMyFirebaseMessagingService() {
  }

  public interface GarteBexFirebaseMessagingServiceSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
