package com.gartebex.di;

import com.gartebex.ui.main.MainActivity;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for MainActivity: its subcomponent (ActivityComponent) and the
 * factory type that the app's injector map holds.
 */
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Holds nested types only and is never instantiated.
   */
  private ActivityBuilder_BindMainActivity() {
  }

  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Its one method takes the MainActivity and returns that activity's injector. AppComponent2
     * supplies it as a lambda.
     */
    public interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
