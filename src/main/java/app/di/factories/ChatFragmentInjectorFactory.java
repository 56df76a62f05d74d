/*
 * Supplies the injector for a ChatFragment: create returns a new FragmentSubcomponentImpl holding
 * the app component, the activity component and the fixed value 10.
 * ChatFragmentInjectorFactoryProvider builds one of these factories per get() call.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindChatFragment.ChatFragmentSubcomponent;
import com.gartebex.ui.main.chat.ChatFragment;

import dagger.android.AndroidInjector;

public final class ChatFragmentInjectorFactory implements FragmentsModule_BindChatFragment.ChatFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public ChatFragmentInjectorFactory(AppComponent2 appComponent,
                                     ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(ChatFragment fragment) {
    // Nothing is cached; each call builds a new subcomponent.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 10);
  }
}
