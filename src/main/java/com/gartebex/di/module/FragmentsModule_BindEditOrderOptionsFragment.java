package com.gartebex.di.module;

import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for EditOrderOptionsFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindEditOrderOptionsFragment {
  private FragmentsModule_BindEditOrderOptionsFragment() {
  }

  public interface EditOrderOptionsFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the EditOrderOptionsFragment to inject; a change to that class's package
     * requires changing this import too.
     */
    public interface Factory extends AndroidInjector.Factory<EditOrderOptionsFragment> {
    }
  }
}
