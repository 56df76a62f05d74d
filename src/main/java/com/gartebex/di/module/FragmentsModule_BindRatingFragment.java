package com.gartebex.di.module;

import com.gartebex.ui.main.rating.RatingFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for RatingFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindRatingFragment {
  private FragmentsModule_BindRatingFragment() {
  }

  public interface RatingFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument fixes RatingFragment as the instance create must receive.
     */
    public interface Factory extends AndroidInjector.Factory<RatingFragment> {
    }
  }
}
