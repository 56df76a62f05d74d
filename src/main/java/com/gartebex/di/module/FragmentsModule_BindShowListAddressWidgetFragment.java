package com.gartebex.di.module;

import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for WidgetListAddressFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindShowListAddressWidgetFragment {
  private FragmentsModule_BindShowListAddressWidgetFragment() {
  }

  public interface WidgetListAddressFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<WidgetListAddressFragment> {
    }
  }
}
