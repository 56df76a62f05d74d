package com.gartebex.di.module;

import com.gartebex.ui.main.chat.ChatFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ChatFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindChatFragment {
  private FragmentsModule_BindChatFragment() {
  }

  public interface ChatFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the ChatFragment instance and returns the injector that fills its injected
     * members.
     */
    public interface Factory extends AndroidInjector.Factory<ChatFragment> {
    }
  }
}
