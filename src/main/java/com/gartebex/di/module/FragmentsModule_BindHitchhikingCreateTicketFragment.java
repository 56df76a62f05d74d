package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for HitchhikingCreateTicketFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHitchhikingCreateTicketFragment {
  private FragmentsModule_BindHitchhikingCreateTicketFragment() {
  }

  public interface HitchhikingCreateTicketFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create compiles for any instance, not only a
     * HitchhikingCreateTicketFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
